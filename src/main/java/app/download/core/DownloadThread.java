/*
 * Downloads one task's resource over HTTP on its own thread, follows redirects by hand and records
 * the outcome on the shared DownloadRequest. run picks a starting URL, then loops: each pass opens
 * a connection, adds headers through addRequestHeaders and acts on the status code. On 200,
 * prepareResult reads the response headers through parseHeaders to fill in type, size, destination
 * and resumability, and may create the record. writeBody streams the body to task.filePath when
 * the codec check matches and the task has no items. Failures raised inside run reach
 * task.reportError as HttpException codes, or as 491 for any other Throwable.
 */
package app.download.core;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_INTERNAL_ERROR;
import static java.net.HttpURLConnection.HTTP_MOVED_PERM;
import static java.net.HttpURLConnection.HTTP_MOVED_TEMP;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_SEE_OTHER;
import static java.net.HttpURLConnection.HTTP_UNAVAILABLE;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import app.strings.StringDecoder;
import app.codec.CodecHolder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadThread
        extends Thread {

    public DownloadRequest task;
    public Context context;

    /**
     * Set by parseHeaders from the response's content type, then compared with and copied into
     * task.contentType by prepareResult.
     */
    public String mimeType;
    /**
     * Counts every pass of the request loop, including retries after 403, not only redirects;
     * prepareResult also reads it.
     */
    public int redirectCount;
    public StorageManager2 listener;
    /**
     * Last HTTP status received, reported next to the exception's own code; it stays 0 if no
     * response ever arrived.
     */
    public int statusCode;

    public DownloadThread(
            Context context, DownloadRequest task, StorageManager2 listener) {
        super(StringDecoder.decode(""));
        this.task = task;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        // Every failure inside run is turned into a single reportError call, so the thread ends
        // without throwing.
        try {
            URL url = null;
            try {
                String rawUrl = "";
                // When the codec check matches, the address comes from the title in
                // contentDisposition, or, if that is empty, from the first item; if these give
                // nothing, task.url is used.
                if (CodecHolder.INSTANCE.containsAnyText(task.contentType,task.filePath)){
                    if(!TextUtils.isEmpty(task.contentDisposition)) {
                        String urls = CodecHolder.INSTANCE.getTitle(task.contentDisposition);
                        if (!TextUtils.isEmpty(urls)) {
                            rawUrl = urls;
                        }
                    }else {
                        if (task.items != null && task.items.size()>0) {
                            rawUrl = task.items.get(0).getUrl();
                        }
                    }
                }
                if (TextUtils.isEmpty(rawUrl)){
                    rawUrl = task.url.toString();
                }
                // The space-free string is written back to task.url, so later logging and file
                // naming see the same address that is requested.
                task.url = rawUrl.replace(" ", StringDecoder.decode(""));
                url = new URL(task.url);
            } catch (MalformedURLException e) {
                throw new HttpException(HTTP_BAD_REQUEST, e);
            }

            while (true) {
                // The check runs before the increment, so values 0 through 6 pass and the eighth
                // pass fails with 497; seven connection attempts in all.
                if (redirectCount++ >= 7) {
                    throw new HttpException(497, StringDecoder.decode(""));
                }
                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) url.openConnection();
                    // Redirects are handled by the switch below, so each hop is counted against
                    // the limit and recorded on the task.
                    conn.setInstanceFollowRedirects(false);
                    conn.setConnectTimeout(PollingConfig.getIntervalMillis(context));
                    conn.setReadTimeout(PollingConfig.getTimeoutMillis(context));
                    addRequestHeaders(conn);
                    final int status = conn.getResponseCode();
                    // Stored before the switch so the catch blocks at the end of run can report
                    // it.
                    statusCode = status;
                    switch (status) {
                        case HTTP_OK:
                            if (task.totalSize >= -1) {
                                TaskLogger.reportPairEvent(context, task.taskId, task.url, task.name);
                            }

                            // With a codec match, the body is fetched here only when the task has
                            // no items; otherwise only headers are processed and no body is
                            // written.
                            if (CodecHolder.INSTANCE.containsAnyText(task.contentType,task.filePath)){
                                if (task.items == null
                                        || task.items.size()<=0) {
                                    prepareResult(conn);
                                    writeBody(conn);
                                    task.finishBody();
                                }
                            }else {
                                prepareResult(conn);
                            }

                            task.markDone();
                            return;

                        case HTTP_MOVED_PERM:
                        case HTTP_MOVED_TEMP:
                        case HTTP_SEE_OTHER:
                        case 307:

                            // The target is resolved against the current URL, so relative values
                            // work, and spaces are replaced as at the start.
                            final String redirectTarget = conn.getHeaderField(StringDecoder.decode(""));
                            final String redirected = new URL(url, redirectTarget).toString()
                                    .replace(" ",StringDecoder.decode(""));
                            url = new URL(redirected);
                            task.redirectUrl = redirected;

                            // Only 301 replaces task.url; 302, 303 and 307 just record
                            // redirectUrl, so a later run starts again from the first address.
                            if (status == HTTP_MOVED_PERM) {
                                task.url = url.toString();
                            }
                            continue;

                        case 403:
                            // If addRequestHeaders set either of these properties, the task is
                            // marked for retry and the loop repeats, using up one of the seven
                            // passes; otherwise control falls through into the 503 handling.
                            if (!TextUtils.isEmpty(conn.getRequestProperty(StringDecoder.decode("")))
                                    || !TextUtils.isEmpty(conn.getRequestProperty(StringDecoder.decode("")))) {
                                task.markRetry();
                                continue;
                            }
                        case HTTP_UNAVAILABLE:
                            // Reads the backoff value before throwing, so the task carries it when
                            // the error is reported.
                            parseBackoffHeader(conn);
                            throw new HttpException(HTTP_UNAVAILABLE, conn.getResponseMessage());

                        case HTTP_INTERNAL_ERROR:
                            throw new HttpException(status, conn.getResponseMessage());

                        default:
                            HttpException.fromStatus(status, conn.getResponseMessage());
                            continue;
                    }
                } catch (IOException e) {
                    // Any I/O failure while connecting or reading headers is logged and mapped to
                    // 495.
                    TaskLogger.reportSimpleEvent(e.getMessage());
                    throw new HttpException(495, e);
                } finally {
                    // Runs on every exit from a pass, including continue and return, so each
                    // connection is released before the next one opens.
                    if (conn != null) conn.disconnect();
                }
            }
        } catch (HttpException e) {
            task.reportError(e.getStatusCode(), statusCode, e.getMessage());
        } catch (Throwable e) {
            task.reportError(491, statusCode, e.getMessage());
        }
    }


    /**
     * Falls back to a fixed decoded value when the task has no user agent; used only if no such
     * header was already added.
     */
    public final String getClientHeader() {
        String value = task.userAgent;
        if (value == null) {
            value = StringDecoder.decode("");
        }
        return value;
    }

    public final void parseHeaders(HttpURLConnection conn) {
        mimeType = DownloadThread2.normalizeContentType(conn.getContentType());

        task.serverTag = conn.getHeaderField(StringDecoder.decode(""));
        // The length header is read only when this marker header is absent, and totalSize changes
        // only for a positive length; with the marker present, length stays -1 and totalSize keeps
        // its earlier value.
        final String lengthMarker = conn.getHeaderField(StringDecoder.decode(""));
        long length = -1;

        if (lengthMarker == null) {
            length = DownloadThread2.getHeaderLong(conn, StringDecoder.decode(""), -1);
        }
        if (length > 0) {
            task.totalSize = length;
        }
        String nameHeader = conn.getHeaderField(StringDecoder.decode(""));
        // A destination is generated only once per task; later passes keep the existing destUri.
        if (TextUtils.isEmpty(task.destUri)) {
            String filename = FileNameGenerator.generate(task.url,nameHeader, mimeType);
            final File dir = new File(FileTypeRegistry.buildStoragePath(context));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            task.destUri = Uri.withAppendedPath(Uri.fromFile(dir), filename).toString();
        }

        String resumeMarker = conn.getHeaderField(StringDecoder.decode(""));
        // Anything other than the expected value makes the download restart from zero: the byte
        // count is cleared and any partial file is deleted.
        if (StringDecoder.decode("").equals(resumeMarker)) {
            task.resumable = true;
        }else {
            task.resumable = false;
            task.downloadedBytes = 0;
            if (!TextUtils.isEmpty(task.filePath)) {
                new File(task.filePath).delete();
            }
        }
        // A total size of -1 here means no usable length was found, and this case is logged.
        boolean unknownLength = task.totalSize == -1;
        if (unknownLength) {
            TaskLogger.reportIdEvent(context, task.taskId, task.url, task.name);
        }
    }

    public final void prepareResult(HttpURLConnection conn) throws HttpException {

        parseHeaders(conn);
        // With a codec match the method stops after parsing headers and creates no record, so
        // writeBody uses whatever task.filePath already holds.
        if (CodecHolder.INSTANCE.containsAnyText(task.contentType,task.filePath)){
            return;
        }

        if (ConfigManager.load(context.getApplicationContext()).enabled) {
            // Because && binds tighter than ||, this reads as (more than one pass and a changed
            // type) or a destination ending with the decoded suffix.
            if (redirectCount > 1 && !TextUtils.equals(task.contentType, mimeType)
                    || (task.destUri != null && task.destUri.endsWith(StringDecoder.decode("")))) {
                if (!TextUtils.isEmpty(mimeType)) {
                    final MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
                    String extension = mimeTypeMap.getExtensionFromMimeType(mimeType);
                    if (extension != null
                            && extension.length() != 0
                            && !StringDecoder.decode("").equals(extension)
                            && !StringDecoder.decode("").equals(extension)) {
                        // Keeps everything up to and including the last separator; if there is
                        // none, index is -1 and substring(0, 0) leaves only the extension.
                        int index = task.destUri.lastIndexOf(StringDecoder.decode(""));
                        task.destUri = task.destUri.substring(0, index + 1) + extension;
                        task.contentType = mimeType;
                    }
                }
            }
        }

        // A server type fills contentType only when the task had none.
        if (TextUtils.isEmpty(task.contentType)) {
            if (!TextUtils.isEmpty(mimeType)) {
                task.contentType = mimeType;
            }
        }

        // The returned path is where writeBody will write the body.
        this.task.filePath = DownloadRecordFactory.create(context, task.url, task.destUri, null, null,
                task.contentType, task.fileName, task.totalSize, listener);
    }

    /**
     * Opening the stream fails with 495, while file or copy errors fail with 492.
     */
    public final void writeBody(HttpURLConnection conn) throws HttpException {
        InputStream in = null;

        try {
            in = conn.getInputStream();
        } catch (IOException e) {
            throw new HttpException(495, e);
        }
        BufferedInputStream bIn = null;
        BufferedOutputStream bOut = null;
        try {
            bIn = new BufferedInputStream(in);
            // FileOutputStream without append truncates any existing file, so a body always starts
            // at offset zero.
            FileOutputStream oStream = new FileOutputStream(task.filePath);
            bOut = new BufferedOutputStream(oStream);

            int read;
            byte[] buf = new byte[1024];
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((read = bIn.read(buf)) != -1) {
                bOut.write(buf, 0, read);
            }

        } catch (FileNotFoundException e) {
            throw new HttpException(492, e);
        } catch (IOException e) {
            throw new HttpException(492, e);
        } finally {
            FileTypeRegistry.closeQuietly(in);
            FileTypeRegistry.closeQuietly(bIn);
            FileTypeRegistry.closeQuietly(bOut);
        }
    }

    public final void parseBackoffHeader(HttpURLConnection conn) {
        // getHeaderFieldInt gives -1 when the header is missing or not an integer, and that or any
        // negative value becomes 0.
        task.backoff = conn.getHeaderFieldInt(StringDecoder.decode(""), -1);
        if (task.backoff < 0) task.backoff = 0;
    }

    public final void addRequestHeaders(HttpURLConnection conn) {
        for (Pair<String, String> header : task.getHeaders()) {
            // Pairs with an empty name or value are skipped; addRequestProperty keeps duplicates
            // instead of replacing them.
            if (!TextUtils.isEmpty(header.second)
                    && !TextUtils.isEmpty(header.first))
                conn.addRequestProperty(header.first, header.second);
        }

        if (conn.getRequestProperty(StringDecoder.decode("")) == null) {
            conn.addRequestProperty(StringDecoder.decode(""), getClientHeader());
        }
        // setRequestProperty replaces any value for this header that came from the task's own
        // headers.
        conn.setRequestProperty(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }
}
