package startup.core.config;

import app.switches.ConfigFacade;

/** The startup settings' values: the program's remote switches. */
public final class AppContext {
    public static String getString(String key, String defValue) {
        return ConfigFacade.ACCESSOR.openStreamWithDefault(key, defValue);
    }
}
