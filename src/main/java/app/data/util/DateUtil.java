/*
 * Formats and parses dates with SimpleDateFormat and answers small calendar questions such as days
 * in a month, a weekday label and whole days between two dates. Each method builds its own
 * Calendar or formatter per call, so the shared instance keeps no state between calls.
 */
package app.data.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DateUtil {
    public static final DateUtil instance = new DateUtil();

    /**
     * Formats epoch milliseconds with the given pattern in the default time zone, so 0 with
     * "yyyy-MM-dd" gives 1970-01-01 only where that zone is UTC or ahead of it.
     */
    public final String formatMillis(long millis, String format) {
        Intrinsics.checkNotNullParameter(format, "format");
        Date d = new Date(millis);
        SimpleDateFormat sf = new SimpleDateFormat(format);
        String value = sf.format(d);
        Intrinsics.checkNotNullExpressionValue(value, "sf.format(d)");
        return value;
    }

    /**
     * Month is 1-based and is shifted to Calendar's 0-based month. Rolling the first day back by
     * one wraps to the last day of the same month, where add would move to the previous month;
     * e.g. year 2024, month 2 gives 29.
     */
    public final int getDaysInMonth(int year, int month) {
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.MONTH, month - 1);
        date.set(Calendar.DATE, 1);//设置日为当月的第一天
        date.roll(Calendar.DATE, -1);//滚动日期，一天，天减一
        int maxDate = date.get(Calendar.DATE);
        return maxDate;

    }

    public final String getChineseWeekday(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // Labels run Sunday first to line up with DAY_OF_WEEK minus one, which is 0 to 6; e.g.
        // Wednesday is 4 - 1 = 3.
        ArrayList<String> weeks = CollectionsKt.arrayListOf("周日", "周一", "周二", "周三", "周四", "周五", "周六");
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // 代表周日的数值是 Calendar.SUNDAY, 即 1
        int weekIndex = cal.get(Calendar.DAY_OF_WEEK) - 1;

        if (weekIndex < 0) {
            weekIndex = 0;
        }

        return (String) weeks.get(weekIndex);
    }

    /**
     * Gives the current time as 24-hour text, e.g. 09:05.
     */
    public final String getCurrentHourMinute() {
        String dateFormat = "HH:mm";
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date date = new Date();
        String mCalltime = formatter.format(date);
        Intrinsics.checkNotNullExpressionValue(mCalltime, "SimpleDateFormat(dateFor\u2026Default()).format(Date())");
        return mCalltime;
    }

    /**
     * Integer division truncates toward zero, so instants 36 hours apart give 1, and an end before
     * the start gives a negative count.
     */
    public final long daysBetween(Date fromDate, Date endDate) {
        Intrinsics.checkNotNullParameter(fromDate, "fromDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        Calendar cal = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();
        cal.setTime(fromDate);
        cal2.setTime(endDate);
        return (cal2.getTimeInMillis() - cal.getTimeInMillis()) / (1000 * 3600 * 24);
    }

    public final String formatDate(Date date, String format) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(format, "format");
        SimpleDateFormat sf = new SimpleDateFormat(format);
        String value = sf.format(date);
        Intrinsics.checkNotNullExpressionValue(value, "sf.format(date)");
        return value;
    }

    /**
     * Returns the current time when the text does not match the pattern, because value starts as
     * new Date() and the ParseException is only printed.
     */
    public final Date parseDate(String time, String format) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(format, "format");
        SimpleDateFormat sf = new SimpleDateFormat(format);
        Date value = new Date();
        try {
            value = sf.parse(time);
            Intrinsics.checkNotNullExpressionValue(value, "sf.parse(time)");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return value;
    }

}
