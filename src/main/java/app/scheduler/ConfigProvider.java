package app.scheduler;

import app.device.ListCache;

/** Drops the device values read so far, so the start-up tasks read them afresh. */
public final class ConfigProvider {

    private ConfigProvider() {
    }

    public static void refresh() {
        ListCache.clear();
    }
}
