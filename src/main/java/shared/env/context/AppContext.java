package shared.env.context;

import app.paste.api.PasteSdk;
import app.switches.ConfigFacade;

/** The launcher's facts: whether its own splash ad is blocked (remote switch "splash_blocked") and the channel. */
public final class AppContext {

    public static final String SPLASH_BLOCKED = "splash_blocked";

    private AppContext() {
    }

    public static boolean isBlocked() {
        return ConfigFacade.ACCESSOR.getInt(SPLASH_BLOCKED, 0) == 1;
    }

    /** The channel the app was built for, which the splash matches against. */
    public static String getSuffix() {
        return PasteSdk.paste != null ? PasteSdk.instance.getChannel() : "";
    }
}
