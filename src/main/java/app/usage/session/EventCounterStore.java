/*
 * Keeps per-key event counts in one static Properties table, loads it from a private app file
 * once, and writes it back from a Handler that runs on the looper passed to start. Until start has
 * run, count and scheduleSync return without doing anything because the handler is null. A count
 * message increments one key and arranges a flush. A flush stores the whole table. A sync reports
 * each positive prefixed count, clears the table and queues a flush so that the empty table
 * replaces the file.
 */
package app.usage.session;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import app.device.check.ProcessNameResolver;
import app.device.check.StreamUtils;
import app.util.StartupFlags;
import app.strings.StringDecoder;

/**
 * Persists event counters to a properties file and batches writes via a Handler.
 */
public class EventCounterStore implements Handler.Callback {

    public final Context context;
    /**
     * Increments since the last successful store. It is reset only when store completes, and it
     * decides whether a flush is delayed or immediate.
     */
    public int pendingWrites;

    /**
     * Shared by every instance. Counted keys are a decoded prefix followed by the event key, and
     * values are decimal strings.
     */
    public static final Properties counters = new Properties();
    /**
     * Computed once at class load from the resolved process name plus a decoded suffix.
     */
    public static final String storeFileName = ProcessNameResolver.getProcessName() + StringDecoder.decode("");

    /**
     * Set before the file is read, so a second start call returns even if the first load failed.
     */
    public static boolean initialized;

    // Message types for handleMessage
    private static final int MSG_COUNT = 1;
    private static final int MSG_FLUSH = 2;
    private static final int MSG_SYNC = 3;

    // Batch flush interval: 3 seconds
    private static final long FLUSH_DELAY_MS = 3000L;

    // After this many pending writes, flush to disk immediately
    private static final int MAX_PENDING_WRITES = 10;

    // Report event code for synced counters
    private static final int COUNTER_SYNC_EVENT_ID = 67297397;

    public static Handler handler;

    public EventCounterStore(Context context) {
        this.context = context;
    }

    /**
     * Record a count for the given event key. Batches the write.
     */
    public static void count(String key) {
        if (handler == null) {
            return;
        }
        handler.sendMessage(handler.obtainMessage(MSG_COUNT, key));
    }

    /**
     * One-time initialization: creates the handler and loads persisted counters from disk.
     */
    public static void start(Context context, Looper looper) {
        if (initialized) {
            return;
        }
        initialized = true;

        // This instance becomes the Handler's callback, so its context is the one every later
        // flush writes through.
        handler = new Handler(looper, new EventCounterStore(context));

        FileInputStream fis = null;
        try {
            // A missing file raises FileNotFoundException, an IOException, so the table simply
            // starts empty.
            fis = context.openFileInput(storeFileName);
            if (fis != null) {
                counters.load(fis);
            } else {
                EventReporter.reportEvent(22);
            }
        } catch (IOException e) {
            // File doesn't exist yet or read error - start fresh
        } catch (IllegalArgumentException e) {
            // Properties.load throws this for malformed escapes. Only when the message contains
            // the decoded marker is the file deleted and event 21 reported, so the next start
            // begins empty.
            if (e.getMessage() != null && e.getMessage().contains(StringDecoder.decode(""))) {
                context.deleteFile(storeFileName);
                EventReporter.reportEvent(21);
            }
        } finally {
            if (fis != null) {
                StreamUtils.closeQuietly(fis);
            }
        }
    }

    /**
     * Schedule a sync of all counters after a short delay.
     */
    public static void scheduleSync() {
        if (handler == null) {
            return;
        }
        // Dropping any queued sync first debounces repeated calls: calls at 0 s and 2 s produce
        // one sync at about 5 s.
        handler.removeMessages(MSG_SYNC);
        handler.sendEmptyMessageDelayed(MSG_SYNC, FLUSH_DELAY_MS);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_COUNT: {
                String key = (String) msg.obj;
                String propKey = StringDecoder.decode("") + key;
                int current = 0;
                try {
                    // A missing key or an unparsable value counts as 0, so the stored value
                    // becomes "1".
                    current = Integer.parseInt(counters.getProperty(propKey, StringDecoder.decode("")));
                } catch (NumberFormatException ignored) {
                }
                counters.setProperty(propKey, String.valueOf(current + 1));

                pendingWrites++;
                // Each count restarts the flush timer. With pendingWrites at 9 the flush waits 3
                // s; at 10 or more it jumps the queue. If stores keep failing, pendingWrites stays
                // at 10 or above and every later count asks for an immediate flush.
                handler.removeMessages(MSG_FLUSH);
                if (pendingWrites < MAX_PENDING_WRITES) {
                    handler.sendEmptyMessageDelayed(MSG_FLUSH, FLUSH_DELAY_MS);
                } else {
                    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(MSG_FLUSH));
                }
                break;
            }

            case MSG_FLUSH: {
                FileOutputStream fos = null;
                try {
                    // MODE_PRIVATE truncates the file, so each flush rewrites the full table.
                    fos = context.openFileOutput(storeFileName, Context.MODE_PRIVATE);
                    if (fos != null) {
                        counters.store(fos, null);
                        pendingWrites = 0;
                    }
                } catch (AssertionError ignored) {
                } catch (Exception ignored) {
                } finally {
                    if (fos != null) {
                        StreamUtils.closeQuietly(fos);
                    }
                }
                break;
            }

            case MSG_SYNC: {
                // Iterate all counters, report them, then reset
                Enumeration<Object> keys = counters.keys();
                while (keys.hasMoreElements()) {
                    String key = (String) keys.nextElement();
                    // Keys without the prefix are skipped here but are still removed by the clear
                    // below.
                    if (key.startsWith(StringDecoder.decode(""))) {
                        String eventName = key.substring(StringDecoder.decode("").length());
                        int count = 0;
                        try {
                            count = Integer.parseInt(counters.getProperty(key, StringDecoder.decode("")));
                        } catch (NumberFormatException ignored) {
                        }

                        // Zero or unparsable counts are not reported.
                        if (count > 0) {
                            Bundle eventData = new Bundle();
                            eventData.putString(StringDecoder.decode(""), eventName);
                            eventData.putInt(StringDecoder.decode(""), count);

                            // Small delay between reports
                            try {
                                Thread.sleep(1L);
                            } catch (InterruptedException ignored) {
                            }
                            EventReporter.getService().reportEventWithData(COUNTER_SYNC_EVENT_ID, eventData);
                        }
                    }
                }

                // Update sync timestamp and clear counters
                StartupFlags.setTimestamp(System.currentTimeMillis());
                counters.clear();
                // Writing the emptied table keeps cleared counts from coming back at the next
                // start.
                handler.sendEmptyMessage(MSG_FLUSH);
                break;
            }
        }
        return false;
    }
}
