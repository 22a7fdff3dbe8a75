/*
 * Builds the body for one batch in the constructor and then serves the same bytes for the length,
 * the content type and the write. Because of this, contentLength matches what writeTo sends. The
 * signature comes from Signer over the device id followed by the batch name.
 */
package app.bundle;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import okhttp3.MediaType;
import okio.BufferedSink;

import app.info.device.Signer;
import app.usage.session.ReflectiveVersionInfo;
import core.net.body.RequestBodyBase;

/**
 * The request that uploads one batch of events. Body (zlib): "STB1", the queue type, the batch name,
 * the device id, the channel, the count of payloads, then per payload its file name, whether it is
 * compressed, its length and its bytes.
 */
public class BatchUploadTask extends RequestBodyBase {
    public static final MediaType TYPE = MediaType.parse("application/octet-stream");

    public final UploadBatch batch;
    public final ReflectiveVersionInfo config;
    public final int type;
    public final Context context;
    /**
     * Both contentLength and writeTo read this array, so the length reported and the bytes sent
     * come from the same build.
     */
    public byte[] body;

    public BatchUploadTask(Context context, ReflectiveVersionInfo config, UploadBatch batch, int type) {
        this.context = context;
        this.config = config;
        this.batch = batch;
        this.type = type;
        // Runs before buildBody, which reads the batch's name and payloads.
        batch.prepare();
        try {
            body = buildBody();
        } catch (IOException e) {
            // If building fails, the body is empty rather than the constructor throwing, so
            // contentLength returns 0 and writeTo sends no bytes.
            body = new byte[0];
        }
    }

    public final byte[] buildBody() throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        // DataOutputStream writes ints big-endian and writes strings with writeUTF's two-byte
        // length prefix. The deflater wraps the whole stream, so the "STB1" marker sits inside the
        // compressed data.
        DataOutputStream out = new DataOutputStream(new DeflaterOutputStream(raw));
        out.writeBytes("STB1");
        out.writeInt(type);
        out.writeUTF(batch.getName() == null ? "" : batch.getName());
        out.writeUTF(config == null ? "" : config.getDeviceId());
        out.writeUTF(config == null || config.getChannel() == null ? "" : config.getChannel());
        List<UploadPayload> payloads = batch.getPayloads();
        out.writeInt(payloads.size());
        for (UploadPayload payload : payloads) {
            byte[] data = payload.getData();
            out.writeUTF(payload.getFileName() == null ? "" : payload.getFileName());
            out.writeBoolean(payload.isCompressed());
            // The length comes before the bytes so that a reader can split the payloads; for
            // example, a 3-byte payload is written as 00 00 00 03 followed by its 3 bytes.
            out.writeInt(data.length);
            out.write(data);
        }
        // Closing finishes the deflater and flushes its last compressed block into raw, which must
        // happen before raw is read.
        out.close();
        return raw.toByteArray();
    }

    public String getName() {
        return batch.getName();
    }

    @Override
    public long contentLength() {
        return body.length;
    }

    @Override
    public MediaType contentType() {
        return TYPE;
    }

    @Override
    public String getFileName() {
        return batch.getName();
    }

    @Override
    public String getSignature() {
        // With no config, the signature is empty. Otherwise the signed text is the device id
        // followed directly by the batch name, with no separator.
        return config == null ? "" : Signer.sign(context, config.getDeviceId() + batch.getName());
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        sink.write(body);
        sink.flush();
    }
}
