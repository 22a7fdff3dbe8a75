package app.download.core;

import android.content.Context;

/** The downloader's timeouts, retry limits and stats sampling. */
public final class PollingConfig {

    private PollingConfig() {
    }

    /** Connect timeout. */
    public static int getIntervalMillis(Context context) {
        return 20000;
    }

    /** Read timeout. */
    public static int getTimeoutMillis(Context context) {
        return 30000;
    }

    /** How many times a task may be retried. */
    public static int getInterval(Context context) {
        return 5;
    }

    /** How many times a thread reconnects at once before it gives up for now. */
    public static int getDefaultLevel(Context context) {
        return 3;
    }

    /** How many chunks a file is split into when the task does not say. */
    public static int getRetryCount(Context context) {
        return 1;
    }

    /** The share (percent) of devices that send download statistics. */
    public static int getRetryLimit(Context context) {
        return 100;
    }
}
