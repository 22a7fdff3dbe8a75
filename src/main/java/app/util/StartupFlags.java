package app.util;

/**
 * What the statistics part keeps across starts: whether this is an upgrade start, the highest version
 * started, the time spent in the app and when the counters were last synced.
 */
public class StartupFlags {

    public static void setFlag(boolean upgraded) {
        SharedPrefs.putNamedBoolean("startup_flag", upgraded);
    }

    public static boolean getFlag() {
        return SharedPrefs.getNamedBoolean("startup_flag", false);
    }

    public static int getCounter() {
        return (int) SharedPrefs.getLongPref("startup_counter", 0L);
    }

    public static void setCounter(int counter) {
        SharedPrefs.putLongPref("startup_counter", counter);
    }

    public static long getLastSeen() {
        return SharedPrefs.getLongPref("time_spent", 0L);
    }

    public static void setLastSeen(long spent) {
        SharedPrefs.putLongPref("time_spent", spent);
    }

    public static long getTimestamp() {
        return SharedPrefs.getLongPref("sync_time", 0L);
    }

    public static void setTimestamp(long time) {
        SharedPrefs.putLongPref("sync_time", time);
    }
}
