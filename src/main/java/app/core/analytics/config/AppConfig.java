package app.core.analytics.config;

import app.paste.api.PasteSdk;

/**
 * The analytics settings: the path segment of the event prefix is the app id the program is set up with.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();

    public final String getPathSegment() {
        return PasteSdk.instance.getAppId();
    }
}
