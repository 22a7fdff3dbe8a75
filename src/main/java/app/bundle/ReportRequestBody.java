/*
 * Builds a compressed JSON report body for an OkHttp upload. The constructor stores the event
 * type, channel, attempt and ChannelInfo, then buildBody serializes device and app fields plus
 * each record's getD value into JSON, raw-deflates it at level 9 and passes it through
 * EncodingOutputStream into memory; writeTo sends those bytes unchanged. The type value picks one
 * of two field sets, and getSignature signs the suffixed device ID joined with the type.
 */
package app.bundle;

import android.os.Build;
import android.text.TextUtils;

import model.log.entry.LogRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.preload.ChannelInfo;
import app.util.AppIdentity;
import app.device.AppContext;
import app.device.check.IdCache;
import core.net.body.RequestBodyBase;
import app.info.device.Signer;
import core.net.stream.EncodingOutputStream;
import app.strings.StringDecoder;
import okio.BufferedSink;

public class ReportRequestBody extends RequestBodyBase {
    public String type;
    public ChannelInfo batch;
    /**
     * Starts empty so contentLength and writeTo still work if building the body throws.
     */
    public byte[] body = new byte[0];
    public int attempt;
    public String channel;

    public ReportRequestBody(List<LogRecord> records, String eventType, String channel, int attempt, ChannelInfo deviceInfo) {
        try {
            this.type = eventType;
            this.batch = deviceInfo;
            this.attempt = attempt;
            this.channel = channel;
            // The fields are set first because buildBody reads type and attempt.
            this.body = this.buildBody(records);
        } catch (IOException e) {
            // silently fail
        }
    }

    @Override
    public long contentLength() {
        return body.length;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(StringDecoder.decode(""));
    }

    @Override
    public String getFileName() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSignature() {
        String signature = "";
        // Returns an empty signature when there is no ChannelInfo or its device ID is empty.
        if (batch != null && !TextUtils.isEmpty(batch.getDeviceId())) {
            // The signed text is the suffixed device ID followed directly by type; a null type
            // appends the text null.
            String stringBuilder = this.ensureSuffix(this.batch.getDeviceId()) + this.type;
            if (!TextUtils.isEmpty(stringBuilder))
                signature = Signer.sign(AppContext.getContext(), stringBuilder);
        }
        return signature;
    }

    /**
     * Appends the suffix only when the ID does not already end with it, so it is never doubled.
     */
    public final String ensureSuffix(String deviceId) {
        return deviceId.endsWith(StringDecoder.decode("")) ? deviceId
                : new StringBuffer().append(deviceId).append(StringDecoder.decode("")).toString();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(this.body);
        sink.flush();
    }

    public final byte[] buildBody(List<LogRecord> records) throws IOException {
        ByteArrayOutputStream rawBuffer = new ByteArrayOutputStream();
        // Level 9 is maximum compression; true selects raw deflate with no zlib header or
        // checksum.
        Deflater deflater = new Deflater(9, true);
        // Compressed bytes pass through EncodingOutputStream, constructed with 127, before
        // reaching rawBuffer.
        DeflaterOutputStream compressor = new DeflaterOutputStream(new EncodingOutputStream(rawBuffer, (byte) 127), deflater);
        // A matching type takes the smaller field set; any other value, including null, takes the
        // else branch.
        if (StringDecoder.decode("").equals(this.type)) {
            JSONObject payload = new JSONObject();
            try {
                payload.put(StringDecoder.decode(""), AppContext.getDeviceId());
                payload.put(StringDecoder.decode(""), AppContext.getContext().getPackageName());
                payload.put(StringDecoder.decode(""), Build.VERSION.SDK_INT);
                payload.put(StringDecoder.decode(""), AppContext.getBuildNumber());
                payload.put(StringDecoder.decode(""), AppContext.getOsName());
                payload.put(StringDecoder.decode(""), StringDecoder.decode(""));
                payload.put(StringDecoder.decode(""), AppContext.getChannel());
                payload.put(StringDecoder.decode(""), Build.MANUFACTURER);
                payload.put(StringDecoder.decode(""), Build.MODEL);
                JSONArray evtArray = new JSONArray();
                for (int i = 0; i < records.size(); ++i) {
                    // Each record contributes its getD value as one array element, in list order.
                    evtArray.put(records.get(i).getD());
                }
                payload.put(StringDecoder.decode(""), evtArray);
            } catch (JSONException e) {
            }
            // If a JSONException was thrown, the fields added so far are still compressed and
            // sent.
            compressor.write(payload.toString().getBytes());
            compressor.flush();
            // finish writes the remaining deflate data; end then frees the Deflater's native
            // memory.
            compressor.finish();
            deflater.end();
        } else {
            JSONObject payload = new JSONObject();
            try {
                String deviceId = AppContext.getDeviceId();
                String appVersion = AppContext.getOsVersion();
                String hashKey = IdCache.getCachedId();
                String appPackage = AppContext.getContext().getPackageName();
                int buildNum = AppContext.getBuildNumber();
                int versionCode = AppIdentity.getVersionCode(AppContext.getContext());
                // The sequence is attempt plus one, so a first attempt of 0 is reported as 1.
                int seq = this.attempt + 1;
                String buildDate = StringDecoder.decode("");
                String channelInfo = AppContext.getChannel();

                payload.put(StringDecoder.decode(""), deviceId);
                payload.put(StringDecoder.decode(""), appVersion);
                payload.put(StringDecoder.decode(""), hashKey);
                payload.put(StringDecoder.decode(""), appPackage);
                payload.put(StringDecoder.decode(""), channel);
                payload.put(StringDecoder.decode(""), buildNum);
                payload.put(StringDecoder.decode(""), versionCode);
                payload.put(StringDecoder.decode(""), seq);
                payload.put(StringDecoder.decode(""), buildDate);
                payload.put(StringDecoder.decode(""), channelInfo);

                JSONArray evtArray = new JSONArray();
                for (int i = 0; i < records.size(); ++i) {
                    evtArray.put(records.get(i).getD());
                }
                payload.put(StringDecoder.decode(""), evtArray);
            } catch (JSONException e) {
            }
            compressor.write(payload.toString().getBytes());
            compressor.flush();
            compressor.finish();
            deflater.end();
        }
        // Returns the whole compressed buffer; if a write throws, the constructor leaves body
        // empty.
        return rawBuffer.toByteArray();
    }
}
