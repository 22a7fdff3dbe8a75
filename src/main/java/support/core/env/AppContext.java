package support.core.env;

import app.switches.ConfigFacade;

/** The secure screens' switch: the remote switch "screenshot_block" (1 = on, off unless set). */
public final class AppContext {

    public static final String SCREENSHOT_BLOCK = "screenshot_block";

    private AppContext() {
    }

    public static boolean isScreenshotBlockEnabled() {
        return ConfigFacade.ACCESSOR.getInt(SCREENSHOT_BLOCK, 0) == 1;
    }
}
