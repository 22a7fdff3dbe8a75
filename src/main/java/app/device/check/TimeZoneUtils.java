/*
 * Returns the default time zone's current offset from UTC, including any daylight saving in
 * effect, in the caller's units.
 */
package app.device.check;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class TimeZoneUtils {

    public static long getTimeZoneOffset(TimeUnit units) {
        final Calendar calendar = Calendar.getInstance();
        // convert truncates, so an offset of +5:30 (19,800,000 ms) requested in HOURS gives 5.
        return units.convert(calendar.getTimeZone().getOffset(calendar.getTimeInMillis()), TimeUnit.MILLISECONDS);
    }
}
