/*
 * Downloads one chunk of a request on its own thread. It opens HTTP connections to the request
 * URL, or to each item URL for multi-item content, and follows redirects by hand. The response
 * body is written into the target file at the chunk's offset, and progress and a final status go
 * back to the DownloadRequest. download builds a ChunkState and calls connectAndTransfer for each
 * URL; that sets headers, checks the response, then runs downloadRange and transferData's
 * read/write loop. Failures travel as HttpException status codes, which download catches, may
 * retry by calling itself, and reports in its finally block.
 */
package app.download.core;

import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import org.json.JSONException;

import app.codec.CodecHolder;
import app.codec.EntryRecord;
import app.strings.StringDecoder;

public class DownloadThread2 extends Thread {
    /**
     * Caps connection attempts per URL in connectAndTransfer; each redirect or 403 range reset
     * uses one, and after seven the method throws 497.
     */
    private static final int MAX_REDIRECTS = 7;
    /**
     * Byte threshold in updateProgress: a report needs more than 4096 new bytes since the last
     * one.
     */
    private static final int BUFFER_SIZE = 4096;
    /**
     * Size of each read in transferData's loop.
     */
    private static final int READ_BUFFER_SIZE = 16384;
    /**
     * Thrown by readChunk on a read failure when isTransientError holds; also the 403/416 result
     * when range requests are off.
     */
    private static final int READ_ERROR = 489;
    /**
     * Set in download when the retry budget from PollingConfig.getDefaultLevel is used up.
     */
    private static final int DELAY_BY_MESSAGE = 194;
    /**
     * Thrown by prepareResume when the request is not READY, and set in download when the network
     * is gone or has changed type.
     */
    private static final int NO_DATA = 195;
    /**
     * Final status of a grouped multi-item download when CodecHolder.matchesFilter rejects the
     * result.
     */
    private static final int TOO_LARGE = 487;

    public final Context context;
    public final NetworkMonitor networkMonitor;
    public final DownloadRequest request;
    public final StorageManager2 store;
    /**
     * Persisted chunk record: currentByte, currentIndex, failNum, status and the other fields
     * written here are handed to request.saveChunk and request.reportChunkStatus.
     */
    public TaskInfoJson.ChunkInfo threadInfo;

    /**
     * Counts nested download() retries, compared against PollingConfig.getDefaultLevel; reset to 0
     * after each completed 200/206 transfer.
     */
    public int retryCount = 0;
    /**
     * When true, download's finally skips reportStatus because a nested call has already reported.
     */
    public boolean retrying = false;
    /**
     * Last HTTP response code seen, copied into threadInfo by reportStatus.
     */
    public int httpCode;
    /**
     * Created in transferData when isTransientError holds; used by writeChunk when the request
     * content type passes ConnectivityUtils.isTarget.
     */
    public SpeedLimiter speedLimiter;
    /**
     * Volatile so a write from another thread is seen here; when set, checkState calls
     * prepareResume, which clears it and checks the request state.
     */
    public volatile boolean pendingReconnect;

    public DownloadThread2(Context context, NetworkMonitor networkMonitor,
                           DownloadRequest request, StorageManager2 store, TaskInfoJson.ChunkInfo threadInfo) {
        super(StringDecoder.decode(""));
        this.context = context;
        this.networkMonitor = networkMonitor;
        this.request = request;
        this.store = store;
        this.threadInfo = threadInfo;
    }

    @Override
    public void run() {
        // Runs the transfer at background priority so it is scheduled below foreground work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        download();
    }

    /**
     * Mutable state for one download() call; each call, including a nested retry, builds a fresh
     * one from the request and threadInfo.
     */
    public static class ChunkState {
        public URL url;
        public int attemptCount;
        public String mimeType;
        public String redirectedUrl;
        public boolean resumed;
        public int contentLength = 0;
        public boolean started = false;
        public long bytesDownloaded = 0;
        public long lastReportedBytes = 0;
        public long lastReportTime = 0;
        public int connectionType = ConnectivityManager.TYPE_WIFI;
        public String filePath;
        public String ifRange;

        public ChunkState(DownloadRequest request, TaskInfoJson.ChunkInfo threadInfo) {
            // Stored normalized, e.g. "Text/HTML; charset=x" becomes "text/html".
            mimeType = normalizeContentType(request.contentType);
            String urlString = request.url;
            filePath = request.filePath;
            // Resume point starts at the byte count already saved for this chunk.
            bytesDownloaded = threadInfo.currentByte;
        }

        /**
         * Called at the start of connectAndTransfer so each URL gets its own MAX_REDIRECTS budget.
         */
        public void resetAttempts() {
            attemptCount = 0;
        }
    }

    /**
     * Run after every written buffer and on the write-retry path. Branches are tested in order and
     * the first match throws: state 1 gives 193, error 490 or paused gives 490, error 416 gives
     * 416, and an invalid chunk of matching content without noRetry gives 1001. Only if none
     * throws is a pending reconnect handled.
     */
    public final void checkState(ChunkState chunkState) throws HttpException {
        synchronized (request) {
            if (request.state == 1) {
                throw new HttpException(193,
                        StringDecoder.decode(""));
            } else if (request.errorCode == 490 ||
                    request.paused) {
                throw new HttpException(490,
                        StringDecoder.decode(""));
            } else if (request.errorCode == 416) {
                throw new HttpException(416,
                        StringDecoder.decode(""));
            } else if (CodecHolder.INSTANCE.containsAnyText(request.contentType, request.filePath) &&
                    !request.noRetry && !request.isChunkValid(threadInfo)) {
                throw new HttpException(1001,
                        StringDecoder.decode(""));
            }
        }
        if (pendingReconnect) {
            prepareResume();
        }
    }

    /**
     * The flag is cleared before the check, so a failed check does not fire again on the next
     * call. Any state other than READY throws NO_DATA with the state's name as the message.
     */
    public final void prepareResume() throws HttpException {
        pendingReconnect = false;
        DownloadRequest.RequestState requestState;
        requestState = request.getState();
        if (requestState != DownloadRequest.RequestState.READY) {
            throw new HttpException(NO_DATA, requestState.name());
        }
    }

    /**
     * Status starts at 491, so a Throwable that is not an HttpException is reported as 491. tries
     * starts from the chunk's saved fail count.
     */
    public final void download() {
        retrying = false;
        ChunkState chunkState = new ChunkState(request, threadInfo);
        int status = 491;
        String errorMessage = null;
        int tries = threadInfo.failNum;

        try {
            // Remembers the connection type so a later retry can tell whether the network has
            // switched.
            NetworkInfo info = networkMonitor.getNetworkInfo(request.networkType);
            if (info != null) {
                chunkState.connectionType = info.getType();
            }
            try {
                // A non-empty altUrl takes precedence over the main URL.
                chunkState.url = TextUtils.isEmpty(request.altUrl) ? new URL(request.url) : new URL(request.altUrl);
            } catch (MalformedURLException e) {
                throw new HttpException(400, e);
            }

            if (CodecHolder.INSTANCE.containsAnyText(request.contentType, request.filePath)) {
                // Grouped items resume at the rank from CodecHolder. After each item the status is
                // persisted with its index and currentByte goes back to 0 for the next item.
                if (!TextUtils.isEmpty(request.groupKey)) {
                    EntryRecord record = CodecHolder.INSTANCE.parseRecord(request.groupKey);
                    int startIndex = CodecHolder.INSTANCE.getRank(request.groupKey);
                    if (record != null) {
                        for (int i = startIndex; i < request.items.size(); i++) {
                            chunkState.url = new URL(request.items.get(i).getUrl());
                            chunkState.filePath = request.getFilePath(i);
                            chunkState.lastReportedBytes = 0L;
                            connectAndTransfer(chunkState);
                            persistStatus(i);
                            threadInfo.currentByte = 0L;
                        }
                    }
                    // Set whether or not a record was parsed: 200 when matchesFilter accepts,
                    // TOO_LARGE otherwise.
                    status = !CodecHolder.INSTANCE.matchesFilter(
                            context, request.filePath, request.items, request.url, request.extra) ?
                            TOO_LARGE : 200;
                } else {
                    // Walks currentIndex through endIndex inclusive. currentIndex is saved before
                    // each transfer so a failure resumes at that item. Zeroing currentByte makes
                    // connectAndTransfer start each item at offset startPos.
                    for (int i = threadInfo.currentIndex; i <= threadInfo.endIndex; i++) {
                        chunkState.url = new URL(request.items.get(i).getUrl());
                        chunkState.filePath = request.getFilePath(i);
                        chunkState.lastReportedBytes = 0L;
                        threadInfo.currentIndex = i;
                        threadInfo.currentByte = 0L;
                        connectAndTransfer(chunkState);
                    }
                    status = 200;
                }
            } else {
                connectAndTransfer(chunkState);
                status = 200;
            }
        } catch (HttpException e) {
            status = e.getStatusCode();
            errorMessage = e.getMessage();

            String logMessage = StringDecoder.decode("") +
                    request.name + StringDecoder.decode("") + errorMessage;

            if (isRetryableCode(status)) {
                // Writing any data in this attempt resets the count to 1; otherwise it grows, e.g.
                // failNum 2 with nothing written becomes 3.
                tries = chunkState.started ? 1 : tries + 1;
                threadInfo.failNum = tries;

                // Nested retries happen only while request.retries is below
                // PollingConfig.getInterval, and never for 499; a 499 still updates failNum.
                if (request.retries < PollingConfig.getInterval(context) &&
                        status != 499) {
                    NetworkInfo info = networkMonitor.getNetworkInfo(request.networkType);
                    // A missing, disconnected or different-type network ends with NO_DATA instead
                    // of a retry.
                    if (info == null || info.getType() != chunkState.connectionType || !info.isConnected()) {
                        status = NO_DATA;
                    } else if (retryCount < PollingConfig.getDefaultLevel(context)) {
                        try {
                            retryCount++;
                            // The nested call reports its own status; setting retrying afterwards
                            // makes this call's finally skip reporting, so only the innermost call
                            // reports. Exceptions from the nested call are dropped.
                            download();
                            retrying = true;
                        } catch (Exception fatal) {
                        }
                    } else {
                        status = DELAY_BY_MESSAGE;
                        retrying = false;
                    }
                }
            }
        } catch (Throwable e) {
            // The message is built from at most the first seven stack frames, joined without
            // separators.
            StackTraceElement[] stackTrace = e.getStackTrace();
            if (stackTrace != null) {
                StringBuilder trace = new StringBuilder();
                int depth = 0;
                for (StackTraceElement element : stackTrace) {
                    if (depth >= 7) break;
                    trace.append(element.toString());
                    depth++;
                }
                errorMessage = trace.toString();
            } else {
                errorMessage = e.getMessage();
            }

            String logMessage = StringDecoder.decode("") +
                    request.name + StringDecoder.decode("") + errorMessage;
        } finally {
            // 1001 cancels the request and logs a coded event, and 416 marks the request complete.
            // Any other status is reported unless a nested retry already did so; success also
            // bumps the TrafficStats operation count.
            if (status == 1001) {
                request.cancel();
                TaskLogger.reportCodedEvent(context, 1001,
                        request.contentType, request.url, request.extra,
                        StringDecoder.decode(""));
            } else if (status == 416) {
                request.complete();
            } else if (!retrying) {
                if (status == 200) {
                    TrafficStats.incrementOperationCount(1);
                }
                reportStatus(chunkState, status, errorMessage, tries);
            }
        }
    }

    /**
     * Saves the request status for the item at the given index.
     */
    public final void persistStatus(int taskId) throws JSONException {
        request.saveStatus(taskId);
    }

    /**
     * Each attempt first checks the request is READY and opens a connection with redirects turned
     * off and timeouts from PollingConfig. 200/206 responses stream to the file and return;
     * redirects rewrite the URL and loop. Error codes either throw or loop again, and running out
     * of attempts throws 497.
     */
    public void connectAndTransfer(ChunkState chunkState) throws HttpException {
        chunkState.resetAttempts();
        // Resumes from the chunk's saved byte count; addRequestHeaders may still zero it.
        chunkState.bytesDownloaded = threadInfo.currentByte;

        while (chunkState.attemptCount++ < MAX_REDIRECTS) {
            HttpURLConnection conn = null;
            try {
                prepareResume();

                conn = (HttpURLConnection) chunkState.url.openConnection();
                // Redirects are followed by hand so each hop counts against MAX_REDIRECTS and a
                // 301 target can be recorded.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(PollingConfig.getIntervalMillis(context));
                conn.setReadTimeout(PollingConfig.getTimeoutMillis(context));
                addRequestHeaders(chunkState, conn);

                int responseCode = conn.getResponseCode();
                httpCode = responseCode;

                switch (responseCode) {
                    case 200:
                        // A 200 whose normalized content type equals this decoded value is
                        // rejected with 499 before anything is written.
                        if (StringDecoder.decode("")
                                .equals(normalizeContentType(conn.getContentType()))) {
                            throw new HttpException(
                                    499,
                                    StringDecoder.decode(""));
                        }
                        checkRangeSupport(conn, chunkState.filePath);
                        downloadRange(chunkState, conn);
                        retryCount = 0;
                        return;

                    case 206:
                        checkRangeSupport(conn, chunkState.filePath);
                        downloadRange(chunkState, conn);
                        retryCount = 0;
                        return;

                    case 301:
                    case 302:
                    case 303:
                    case 307:
                        String header = conn.getHeaderField(StringDecoder.decode(""));
                        URL newUrl = new URL(chunkState.url, header);
                        chunkState.url = newUrl;
                        String s = newUrl.toString().replace(
                                " ",
                                StringDecoder.decode(""));
                        newUrl = new URL(s);
                        chunkState.url = newUrl;
                        // Only a 301 records the new URL in redirectedUrl.
                        if (responseCode == 301) {
                            chunkState.redirectedUrl = newUrl.toString();
                        }
                        break;

                    case 403:
                        // If either of these request headers was sent, the request's range is
                        // reset and the loop tries again; otherwise control falls through to the
                        // 416 case.
                        if (!TextUtils.isEmpty(
                                conn.getRequestProperty(StringDecoder.decode(""))) ||
                                !TextUtils.isEmpty(
                                        conn.getRequestProperty(StringDecoder.decode("")))) {
                            request.resetRange();
                            break;
                        }
                        // otherwise handled like 416
                    case 416:
                        // The exception depends on whether range requests are enabled: 416 when
                        // they are, READ_ERROR (489) when not.
                        throw request.rangeEnabled ?
                                new HttpException(
                                        416,
                                        StringDecoder.decode("")) :
                                new HttpException(
                                        489,
                                        StringDecoder.decode(""));

                    case 421:
                        // Matching content with noRetry ends with 1001; otherwise the response
                        // goes to HttpException.fromStatus and the loop moves on to its next
                        // attempt.
                        if (CodecHolder.INSTANCE.containsAnyText(
                                request.contentType, request.filePath) &&
                                request.noRetry) {
                            throw new HttpException(
                                    1001,
                                    StringDecoder.decode(""));
                        }
                        HttpException.fromStatus(responseCode, conn.getResponseMessage());
                        break;

                    case 500:
                        throw new HttpException(responseCode, conn.getResponseMessage());

                    case 503:
                        // The header value read here ends up in threadInfo.retryAfter through
                        // reportStatus.
                        readContentLength(chunkState, conn);
                        throw new HttpException(responseCode, conn.getResponseMessage());

                    default:
                        HttpException.fromStatus(responseCode, conn.getResponseMessage());
                        break;
                }
            } catch (IOException e) {
                // Connection and header I/O failures become 495, which isRetryableCode accepts.
                throw new HttpException(495, e);
            } finally {
                if (conn != null) {
                    // Each attempt's connection is closed before the next attempt or exit.
                    conn.disconnect();
                }
            }
        }

        throw new HttpException(497,
                StringDecoder.decode(""));
    }

    /**
     * Codes that download treats as retryable: 495, 503, 499 and 500.
     */
    public static boolean isRetryableCode(int statusCode) {
        return statusCode == 495
                || statusCode == 503
                || statusCode == 499
                || statusCode == 500;
    }

    /**
     * Copies the outcome into the chunk record and hands it to the request. contentLength is
     * stored as retryAfter, so it is non-zero only after a 503 with a positive header value.
     */
    public final void reportStatus(ChunkState chunkState, int status, String message, int tries) {
        threadInfo.status = status;
        threadInfo.failNum = tries;
        threadInfo.retryAfter = chunkState.contentLength;
        threadInfo.httpCode = httpCode;
        request.reportChunkStatus(threadInfo, message);
    }

    /**
     * Applies only to matching multi-item content. totalBytes is -1 unless one header is absent
     * and another parses as a number. Grouped requests replace totalSize when it is known and
     * different. Otherwise each item adds its size the first time its file is created, e.g. items
     * of 1000 and 500 bytes add 1500 in total. endPos is set even when the size is -1.
     */
    public final void checkRangeSupport(HttpURLConnection conn, String filePath) {
        long totalBytes = -1;

        if (CodecHolder.INSTANCE.containsAnyText(request.contentType, request.filePath)) {
            if (conn.getHeaderField(StringDecoder.decode("")) == null) {
                totalBytes = getHeaderLong(conn, StringDecoder.decode(""), -1);
            }

            if (!TextUtils.isEmpty(request.groupKey)) {
                if (request.totalSize != totalBytes && totalBytes != -1) {
                    request.totalSize = totalBytes;
                    request.notifyProgress();
                }
            } else if (!new File(filePath).exists()) {
                if (totalBytes != -1) {
                    request.totalSize += totalBytes;
                    request.notifyProgress();
                }
                threadInfo.endPos = totalBytes;
            }
        }
    }

    /**
     * Opens the response stream (failure gives 495) and then the file in the decoded mode. File
     * errors give 492, and both streams are closed quietly whatever happens.
     */
    public final void downloadRange(ChunkState chunkState, HttpURLConnection conn) throws HttpException {
        InputStream in = null;
        RandomAccessFile out = null;

        try {
            in = conn.getInputStream();
        } catch (IOException e) {
            throw new HttpException(495, e);
        }

        try {
            out = new RandomAccessFile(new File(chunkState.filePath), StringDecoder.decode(""));
            // Write position is the chunk start plus bytes already written, e.g. startPos 1000000
            // with 2048 done seeks to 1002048.
            long curDownloadedBytes = threadInfo.startPos + chunkState.bytesDownloaded;
            out.seek(curDownloadedBytes);

            transferData(out, chunkState, in);
        } catch (FileNotFoundException e) {
            throw new HttpException(492, e);
        } catch (IOException e) {
            throw new HttpException(492, e);
        } finally {
            FileTypeRegistry.closeQuietly(in);
            FileTypeRegistry.closeQuietly(out);
        }
    }

    public final void transferData(RandomAccessFile out, ChunkState chunkState, InputStream in)
            throws HttpException {
        // A mime type that passes isTarget needs a SpeedLimiter; if none exists for it the
        // transfer fails with 406 before reading.
        if (isTransientError(chunkState)) {
            speedLimiter = SpeedLimiter.forMimeType(context, chunkState.mimeType);
            if (speedLimiter == null) {
                throw new HttpException(406,
                        StringDecoder.decode("") + chunkState.mimeType +
                                StringDecoder.decode(""));
            }
        }

        byte[] buffer = new byte[READ_BUFFER_SIZE];

        // Reads until end of stream. After each buffer the counters advance, progress is reported
        // if due, and checkState can stop the loop by throwing on pause or cancel.
        for (; ; ) {
            int len = readChunk(chunkState, buffer, in);
            if (len == -1) {
                break;
            }

            chunkState.started = true;
            writeChunk(out, chunkState, buffer, len);

            chunkState.bytesDownloaded += len;
            threadInfo.currentByte = chunkState.bytesDownloaded;

            updateProgress(chunkState);

            checkState(chunkState);
        }

        // Flushes bytes written since the last throttled report.
        updateChunkProgress(chunkState);
        if (out != null) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports only when both tests pass, e.g. 10000 new bytes after 500 ms are held back until a
     * second has passed. Matching content adds the byte delta to the request total; other content
     * saves the chunk record.
     */
    public final void updateProgress(ChunkState chunkState) {
        final long now = SystemClock.elapsedRealtime();
        final long downloadedDelta = chunkState.bytesDownloaded - chunkState.lastReportedBytes;
        final long timeDelta = now - chunkState.lastReportTime;
        final boolean interval = downloadedDelta > BUFFER_SIZE && timeDelta > 1000;

        if (interval) {
            if (CodecHolder.INSTANCE.containsAnyText(request.contentType, request.filePath)) {
                request.downloadedBytes += threadInfo.currentByte - chunkState.lastReportedBytes;
                request.flushProgress();
            } else {
                request.saveChunk(threadInfo);
            }
            chunkState.lastReportedBytes = chunkState.bytesDownloaded;
            chunkState.lastReportTime = now;
        }
    }

    /**
     * Final flush, e.g. 100000 bytes written with 98304 already reported adds 1696.
     */
    public final void updateChunkProgress(ChunkState chunkState) {
        if (CodecHolder.INSTANCE.containsAnyText(request.contentType, request.filePath)) {
            request.downloadedBytes += threadInfo.currentByte - chunkState.lastReportedBytes;
            request.flushProgress();
        } else {
            request.saveChunk(threadInfo);
        }
    }

    /**
     * Returns the byte count from the stream, or -1 at end. On failure the byte count is saved to
     * the request's content URI first. prepareResume can then throw NO_DATA before the read error
     * is turned into 489 or 495.
     */
    public final int readChunk(ChunkState chunkState, byte[] buffer, InputStream in) throws HttpException {
        try {
            return in.read(buffer);
        } catch (IOException e) {
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(""), chunkState.bytesDownloaded);
            context.getContentResolver().update(request.getContentUri(), values, null, null);

            prepareResume();
            if (isTransientError(chunkState)) {
                throw new HttpException(READ_ERROR,
                        StringDecoder.decode("") +
                                e + StringDecoder.decode(""), e);
            } else {
                throw new HttpException(495,
                        StringDecoder.decode("") + e, e);
            }
        }
    }

    /**
     * Decides whether a SpeedLimiter is used and whether a read failure becomes 489 or 495.
     */
    public final boolean isTransientError(ChunkState chunkState) {
        return ConnectivityUtils.isTarget(chunkState.mimeType);
    }

    /**
     * Space is reserved before each write. For target content types the buffer goes through the
     * limiter, which may change its length and fails with 492 on null. The first failure allocates
     * space and retries. A later failure throws 492 unless the request error is 490; in that case
     * checkState ends the loop by throwing.
     */
    public final void writeChunk(RandomAccessFile out, ChunkState chunkState, byte[] buffer, int len) throws HttpException {
        store.reserveSpace(request.taskId, chunkState.filePath, len);

        boolean spaceAllocated = false;
        while (true) {
            try {
                if (ConnectivityUtils.isTarget(request.contentType)) {
                    buffer = speedLimiter.limit(buffer, len);
                    if (buffer == null) {
                        throw new HttpException(492,
                                StringDecoder.decode(""));
                    }
                    len = buffer.length;
                }
                long availBefore = out.length();
                out.write(buffer, 0, len);
                return;
            } catch (Exception e) {
                if (!spaceAllocated) {
                    // First failure: allocate space and retry the write
                    store.allocateInDirectory(request.taskId, chunkState.filePath, len);
                    spaceAllocated = true;
                    continue;
                }
                if (request.errorCode != 490) {
                    throw new HttpException(492,
                            StringDecoder.decode("") + e);
                }
                checkState(chunkState);
            }
        }

    }


    /**
     * Copies request headers, skipping any with an empty name or value, and adds a default user
     * agent if none was set. For range-enabled single-file requests it sends a range header
     * starting at startPos plus bytes done, with endPos appended except on the last chunk. e.g.
     * startPos 0, 500 done, chunk 0 of 3 with endPos 999 gives prefix, 500, suffix, 999.
     */
    public final void addRequestHeaders(ChunkState chunkState, HttpURLConnection conn) {
        for (Pair<String, String> header : request.getHeaders()) {
            if (!TextUtils.isEmpty(header.second) && !TextUtils.isEmpty(header.first)) {
                conn.addRequestProperty(header.first, header.second);
            }
        }

        if (conn.getRequestProperty(StringDecoder.decode("")) == null) {
            conn.addRequestProperty(StringDecoder.decode(""), getUserAgent());
        }

        conn.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));

        if (request.rangeEnabled
                && !CodecHolder.INSTANCE.containsAnyText(request.contentType, request.filePath)) {
            String property = StringDecoder.decode("") +
                    (chunkState.bytesDownloaded + threadInfo.startPos) + StringDecoder.decode("");
            int defaultRetryCount = PollingConfig.getRetryCount(context);

            // Chunk count comes from the request's chunk list, or from PollingConfig.getRetryCount
            // when that list is null.
            int threadCount = request.chunks != null ? request.chunks.size() : defaultRetryCount;
            if (threadInfo.index < threadCount - 1) {
                property += threadInfo.endPos;
            }

            conn.addRequestProperty(StringDecoder.decode(""), property);
        } else {
            // Without a range header the server sends the whole body, so writing restarts at
            // startPos.
            chunkState.bytesDownloaded = 0;
        }

        if (chunkState.bytesDownloaded > 0) {
            chunkState.resumed = true;
        }

        if (chunkState.ifRange != null) {
            conn.addRequestProperty(StringDecoder.decode(""), chunkState.ifRange);
        }
    }

    public final String getUserAgent() {
        String userAgent = request.userAgent;
        // Falls back to a decoded default when the request has no user agent.
        return userAgent == null ? StringDecoder.decode("") : userAgent;
    }

    public final void readContentLength(ChunkState chunkState, HttpURLConnection conn) {
        // A missing or negative value is stored as 0.
        chunkState.contentLength = conn.getHeaderFieldInt(StringDecoder.decode(""), -1);
        if (chunkState.contentLength < 0) {
            chunkState.contentLength = 0;
        }
    }

    public static long getHeaderLong(URLConnection conn, String name, long defaultValue) {
        try {
            // A missing header gives null, which Long.parseLong rejects with
            // NumberFormatException, so the default is returned.
            return Long.parseLong(conn.getHeaderField(name));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Trims, lowercases and drops parameters: " Application/JSON;charset=utf-8" becomes
     * "application/json"; null stays null.
     */
    public static String normalizeContentType(String type) {
        if (type == null) return null;
        String base = type.trim().toLowerCase(Locale.ROOT);
        int semicolonIndex = base.indexOf(';');
        return semicolonIndex != -1 ? base.substring(0, semicolonIndex) : base;
    }

}
