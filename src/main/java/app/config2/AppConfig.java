/*
 * Reads app settings through the shared ConfigFacade accessor, using keys decoded once while the
 * class initializes. Each getter queries the accessor when it is called, so results follow the
 * current stored values, and the static instance holds no state of its own.
 */
package app.config2;

import analytics.events.EventPrefix;
import app.strings.StringDecoder;
import app.switches.ConfigFacade;

public final class AppConfig {
    public static final String channelKey = StringDecoder.decode("");
    public static final String versionKey = StringDecoder.decode("");

    // These decoded keys are not kept
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String firstLaunchKey = StringDecoder.decode("");
    public static final String enabledKey = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String intervalKey = StringDecoder.decode("");
    public static final String timeoutKey = StringDecoder.decode("");

    public static final AppConfig instance = new AppConfig();

    public final String getChannel() {
        // Falls back to the event prefix when no value is stored
        String value = ConfigFacade.ACCESSOR.getStringWithFallback(
            channelKey, versionKey, EventPrefix.Companion.getPrefix());
        return value != null ? value : EventPrefix.Companion.getPrefix();
    }

    public final long getIntervalMillis() {
        return ConfigFacade.ACCESSOR.getLong(intervalKey, 18_000L);
    }

    public final boolean isEnabled() {
        // True only when getInt returns exactly 1, with 1 passed as the default; 0, 2 or any other
        // value gives false.
        return ConfigFacade.ACCESSOR.getInt(enabledKey, 1) == 1;
    }

    public final long getTimeoutMillis() {
        return ConfigFacade.ACCESSOR.getLong(timeoutKey, 2_000L);
    }

    public final boolean isFirstLaunch() {
        // This uses the opposite convention to isEnabled: a result of 0, which is also the passed
        // default, means first launch, and any other value means not.
        return ConfigFacade.ACCESSOR.getInt(firstLaunchKey, 0) == 0;
    }
}
