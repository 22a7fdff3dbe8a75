package engine;

import app.broadcast.BroadcastManager;
import app.switches.ConfigFacade;

/** Reads the switch values; init asks the config part for the keys BroadcastManager wants. */
public final class ReflectUtil {

    private ReflectUtil() {
    }

    public static int readInt(String key, int def) {
        return ConfigFacade.ACCESSOR.getInt(key, def);
    }

    public static long readLong(String key, long def) {
        return ConfigFacade.ACCESSOR.getLong(key, def);
    }

    public static String readString(String key, String value) {
        return ConfigFacade.ACCESSOR.openStreamWithDefault(key, value);
    }

    public static String readStringWithDefault(String key, String value, String defValue) {
        return ConfigFacade.ACCESSOR.openStreamWithDefault(key, value, defValue);
    }

    public static void init() {
        ConfigFacade.ACCESSOR.prefetch(BroadcastManager.copyLowerCaseKeys().toArray(new String[0]));
    }
}
