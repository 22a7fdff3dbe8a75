/*
 * Hands finished download files to the platform media scanner and writes each scan result back to
 * the task's row. requestScan records a ScanEntry keyed by file path, then either scans at once if
 * the connection is up or starts connecting; onMediaScannerConnected then scans every pending
 * entry. When a scan completes, a background thread removes the entry and updates the task row,
 * and if no row matched it deletes the media record the scan produced. pendingEntries is shared
 * across these callbacks and is guarded by locking on connection.
 */
package app.download.core;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.didiglobal.booster.instrument.ShadowThread;

import java.util.HashMap;

import app.strings.StringDecoder;

public class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient{

    public final Context context;
    public final MediaScannerConnection connection;
    /**
     * Keyed by file path, so a second request for the same path replaces the earlier entry.
     * Entries leave the map only when their scan completes, so a reconnect scans every one still
     * waiting.
     */
    public HashMap<String, ScanEntry> pendingEntries = new HashMap<String, ScanEntry>();

    public MediaScanClient(Context context) {
        this.context = context;
        this.connection = new MediaScannerConnection(context, this);
    }

    @Override
    public void onMediaScannerConnected() {

        synchronized (connection) {
            for (ScanEntry entry: pendingEntries.values()) {
                entry.scan(connection);
            }
        }
    }

    @Override
    public void onScanCompleted(final String path, final Uri uri) {
        // Runs off the scanner callback so that the content resolver update and delete do not
        // block it.
        Thread thread = new ShadowThread(new Runnable(){
            @Override
            public void run() {
                final ScanEntry entry;
                synchronized (connection) {
                    entry = pendingEntries.remove(path);
                }
                if (entry == null) {
                    Log.w(StringDecoder.decode(""), StringDecoder.decode("") + path);
                    return;
                }
                ContentValues values = new ContentValues();
                values.put(StringDecoder.decode(""), 1);
                if (uri != null) {
                    values.put(StringDecoder.decode(""), uri.toString());
                }
                final ContentResolver resolver = context.getContentResolver();
                int result = resolver.update(
                        ContentUris.withAppendedId(TaskUris.buildContentUri(context), entry.id),
                        values, null, null);
                // No task row matched this entry's id, so the media record from the scan is
                // removed rather than left behind.
                if(result==0 && uri != null) {
                    resolver.delete(uri, null, null);
                }
            }
        }, StringDecoder.decode(""));
        ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
    }

    public void release() {
        connection.disconnect();
    }

    public void requestScan(DownloadRequest info) {
        synchronized(this.connection) {
            ScanEntry entry = new ScanEntry(info.taskId, info.filePath, info.contentType);
            pendingEntries.put(entry.path, entry);
            if (connection.isConnected()) {
                entry.scan(connection);
            } else {
                connection.connect();
            }
        }
    }

    public static class ScanEntry {
        public final long id;
        public final String path;
        public final String mimeType;

        public ScanEntry(long id, String path, String mimeType) {
            this.id = id;
            this.path = path;
            this.mimeType = mimeType;
            SystemClock.elapsedRealtime();
        }

        public void scan(MediaScannerConnection con) {
            con.scanFile(path, mimeType);
        }
    }
}
