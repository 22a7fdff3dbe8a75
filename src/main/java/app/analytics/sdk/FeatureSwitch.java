package app.analytics.sdk;

import android.content.Context;

import app.util.SharedPrefs;

/**
 * Switches of the statistics part. They are on unless the kept setting turns them off; init() reads the
 * kept settings when the part starts.
 */
public enum FeatureSwitch {
    ENABLE_ALEX(true);

    private volatile boolean enable;

    FeatureSwitch(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }

    public static void init() {
        for (FeatureSwitch s : values()) {
            s.enable = SharedPrefs.getNamedBoolean(s.name(), s.enable);
        }
    }

    /** Which events may be recorded: 0 all, 1 a fixed set, 2 none. */
    public static int getSwitchValue(Context context) {
        return (int) SharedPrefs.getLongPref("event_allowlist", 0L);
    }
}
