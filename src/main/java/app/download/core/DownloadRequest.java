/*
 * Holds the mutable state of one download task: its source URLs, its target path, byte counts,
 * chunk records, status and playlist items. Worker threads report progress and results through
 * saveChunk and reportChunkStatus, which are synchronized on the request. Every outcome goes
 * through markDone or reportError, which set status and then notify the callback. Cancellation and
 * pausing are flags that getState reads before it checks the network.
 */
package app.download.core;

import android.content.ContentUris;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import app.codec.CodecHolder;
import app.sync.ui.playlist.m3u.PlaylistEntry;

/** One download task: what to fetch, where to, and how far it got (single file or the items of a playlist). */
public class DownloadRequest {

    public enum RequestState { READY, NO_CONNECTION, PAUSED, CANCELLED }

    public static final int STATE_CANCELLED = 1;

    public final Context context;
    public int taskId;
    public String url;
    public String altUrl;
    public String redirectUrl;
    public String name;
    public String fileName;
    public String filePath;
    public String destUri;
    public String contentType;
    public String contentDisposition;
    public String serverTag;
    public String userAgent;
    /** The playlist record (CodecHolder.serializeRecord) of a grouped playlist download. */
    public String groupKey;
    public String extra;
    /**
     * -1 means the size is unknown; finishBody replaces it with the file length.
     */
    public long totalSize = -1;
    public long downloadedBytes;
    /**
     * STATE_CANCELLED (1) marks a cancelled task; other values are not read here.
     */
    public int state;
    /**
     * 200 means done; any other value set by reportError is the error code.
     */
    public int status;
    public int httpCode;
    public String errorMessage;
    public int errorCode;
    public int retries;
    public int backoff;
    public int networkType = ConnectivityManager.TYPE_WIFI;
    /**
     * Volatile, so a pause set on one thread is seen by download threads polling getState.
     */
    public volatile boolean paused;
    public boolean noRetry;
    public boolean rangeEnabled = true;
    public boolean resumable;
    public List<PlaylistEntry> items = new ArrayList<>();
    public List<TaskInfoJson.ChunkInfo> chunks;
    public final List<Pair<String, String>> headers = new ArrayList<>();
    public DownloadCallback callback;

    public DownloadRequest(Context context, int taskId, String url) {
        // Only the application context is kept, so the request never holds on to an activity.
        this.context = context.getApplicationContext();
        this.taskId = taskId;
        this.url = url;
    }

    public List<Pair<String, String>> getHeaders() {
        return headers;
    }

    public RequestState getState() {
        // Cancellation is checked before pause, and both before the network, so a cancelled task
        // reads CANCELLED even while paused or offline.
        if (state == STATE_CANCELLED) {
            return RequestState.CANCELLED;
        }
        if (paused) {
            return RequestState.PAUSED;
        }
        NetworkInfo info = new NetworkMonitor(context).getNetworkInfo(networkType);
        // NetworkMonitor returns the active network, so the task is READY whenever that network is
        // connected.
        return info != null && info.isConnected() ? RequestState.READY : RequestState.NO_CONNECTION;
    }

    public Uri getContentUri() {
        return ContentUris.withAppendedId(TaskUris.buildContentUri(context), taskId);
    }

    /** Where item {@code index} of a playlist is saved: beside the playlist file. */
    public String getFilePath(int index) {
        // For example, filePath "/dl/list.m3u8" and index 2 give "/dl/list.m3u8.2".
        return filePath + "." + index;
    }

    /** A chunk still belongs to the task while the task lists it. */
    public boolean isChunkValid(TaskInfoJson.ChunkInfo chunk) {
        // With no chunk list yet, every chunk is treated as valid.
        return chunks == null || chunks.contains(chunk);
    }

    /** Keeps how far a grouped playlist got: the items before {@code index + 1} are done. */
    public void saveStatus(int index) throws JSONException {
        // index + 1 is stored as the count of finished items. After item 0 the record says 1 of
        // items.size() is done.
        groupKey = CodecHolder.INSTANCE.serializeRecord(url, filePath, downloadedBytes, index + 1, items.size());
    }

    public synchronized void saveChunk(TaskInfoJson.ChunkInfo chunk) {
        if (chunks == null) {
            chunks = new ArrayList<>();
        }
        // mergeChunk updates or adds the chunk in the list; downloadedBytes is then recomputed
        // from scratch.
        TaskInfoJson.mergeChunk(chunks, chunk);
        // Summing each chunk's currentByte gives the total. For example, chunks at 300 and 500
        // bytes give downloadedBytes 800.
        long sum = 0;
        for (TaskInfoJson.ChunkInfo c : chunks) {
            sum += c.currentByte;
        }
        downloadedBytes = sum;
        notifyProgress();
    }

    /** A chunk's thread ended: the task ends with the first failure, or with 200 once every chunk has it. */
    public synchronized void reportChunkStatus(TaskInfoJson.ChunkInfo chunk, String message) {
        // The chunk is saved first, so progress and the chunk list include it before the outcome
        // is decided.
        saveChunk(chunk);
        httpCode = chunk.httpCode;
        // One failing chunk ends the task with its status at once, whatever the other chunks
        // report later.
        if (chunk.status != 200) {
            reportError(chunk.status, chunk.httpCode, message);
            return;
        }
        // Success waits until every listed chunk has status 200; the last one to finish triggers
        // markDone.
        for (TaskInfoJson.ChunkInfo c : chunks) {
            if (c.status != 200) {
                return;
            }
        }
        markDone();
    }

    public void resetRange() {
        rangeEnabled = false;
    }

    public void markRetry() {
        retries++;
    }

    public void cancel() {
        state = STATE_CANCELLED;
    }

    public void complete() {
        markDone();
    }

    public void finishBody() {
        // The size on disk is taken as the byte count, because a single-stream body is written
        // straight to filePath.
        downloadedBytes = new File(filePath).length();
        // With no size from the server, the finished length becomes the total.
        if (totalSize < 0) {
            totalSize = downloadedBytes;
        }
        notifyProgress();
    }

    public void markDone() {
        // The status is set before the callback runs, so the callback sees the task as done.
        status = 200;
        if (callback != null) {
            callback.onTaskComplete(this);
        }
    }

    public void reportError(int code, int httpCode, String message) {
        status = code;
        this.httpCode = httpCode;
        errorMessage = message;
        if (callback != null) {
            callback.onTaskError(this);
        }
    }

    public void notifyProgress() {
        if (callback != null) {
            callback.onProgress(downloadedBytes);
        }
    }

    public void flushProgress() {
        notifyProgress();
    }
}
