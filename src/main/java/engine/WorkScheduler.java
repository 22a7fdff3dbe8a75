package engine;

import app.config.settings.ConfigManager;

/** The config part's work: the fetch of the remote config on the config executor. */
public final class WorkScheduler {

    private WorkScheduler() {
    }

    public static void schedule() {
        ConfigManager.startUpdate(null);
    }
}
