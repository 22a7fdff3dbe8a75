package app.util;

/** Bounds of the time spent in the app. */
public class TimeChecks {

    public static boolean isWithinMinute(long spent) {
        return spent < 60000L;
    }

    public static boolean isWithinFiveMinutes(long spent) {
        return spent < 300000L;
    }
}
