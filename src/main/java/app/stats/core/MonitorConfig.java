package app.stats.core;

import app.analytics.sdk.FeatureSwitch;

public class MonitorConfig {

    public static boolean isEnabled() {
        return FeatureSwitch.ENABLE_ALEX.isEnable();
    }
}
