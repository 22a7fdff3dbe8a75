package app.config.settings;

import android.content.Context;

/** Checks that the remote-config fetch has run in this start; starts it when not. */
public final class JobChecker {

    private JobChecker() {
    }

    public static void check(Context context) {
        if (ConfigManager.getStatus() == -1) {
            ConfigManager.startUpdate(null);
        }
    }
}
