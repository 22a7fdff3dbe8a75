/*
 * Converts epoch milliseconds to text and back, and tests whether a time falls in the current
 * local day. Every pattern-based call goes through getFormat, which keeps one SimpleDateFormat per
 * pattern in a per-thread map. formatPattern and parseDate both reach that cache, while isToday
 * builds on getTodayStart.
 */
package app.util.date;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import app.strings.StringDecoder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>说明:时间日期格式化、判断</p>
 */
public final class DateUtils {

    /**
     * 使用ThreadLocal,使SimpleDateFormat格式化时做到线程安全
     */
    public static final ThreadLocal<Map<String, SimpleDateFormat>> formatCache =
            new ThreadLocal<Map<String, SimpleDateFormat>>() {
                // initialValue runs on each thread's first get(), so every thread fills its own
                // map and never receives another thread's formatter.
                @Override
                public Map<String, SimpleDateFormat> initialValue() {
                    return new HashMap<>();
                }
            };

    // 结果未被使用的解码调用
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * 根据指定格式化类获取日期并转换成毫秒
     * 解析失败时,返回-1
     */
    public static long parseWithFormat(String date, @NonNull DateFormat format) {
        // Only the leading part of date has to match the pattern; any trailing text is ignored.
        try {
            return format.parse(date).getTime();
        } catch (ParseException e) {
            // After logging, control falls through to the -1 result.
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 根据指定pattern将指定时间毫秒转换为字符串
     */
    public static String formatPattern(long time, @NonNull String pattern) {
        // Repeated calls with the same pattern on one thread reuse a single cached formatter.
        return formatWithFormat(time, getFormat(pattern));
    }

    /**
     * 根据时间格式化类将指定时间毫秒转换为字符串
     */
    public static String formatWithFormat(long time, @NonNull DateFormat format) {
        // The output uses the formatter's own time zone.
        return format.format(new Date(time));
    }

    /**
     * 获取默认时间格式化器
     */
    public static SimpleDateFormat getDefaultFormat() {
        // The pattern comes from StringDecoder, and the formatter lands in the same cache
        // getFormat uses.
        return getFormat(StringDecoder.decode(""));
    }

    /**
     * 根据pattern获取日期格式化对象
     */
    @SuppressLint("SimpleDateFormat")
    public static SimpleDateFormat getFormat(String pattern) {
        // The formatter handed back is the cached instance itself, so a setting changed on it
        // persists for later calls with that pattern on this thread.
        Map<String, SimpleDateFormat> map = formatCache.get();
        SimpleDateFormat format = map.get(pattern);
        if (format == null) {
            format = new SimpleDateFormat(pattern);
            map.put(pattern, format);
        }
        return format;
    }

    /**
     * 判断指定时间是否为今天
     */
    public static boolean isToday(long time) {
        long todayStart = getTodayStart();
        // The window is half-open and a fixed 86,400,000 ms long; with todayStart = 1,000, time
        // 86,401,000 is already outside.
        return time >= todayStart && time < todayStart + 24 * 60 * 60 * 1000;
    }

    /**
     * 获取设置为当天0时0分0秒0毫秒的日期的毫秒值
     */
    public static long getTodayStart() {
        // getInstance uses the default time zone, so "today" means the local day.
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 获取时间毫秒
     */
    public static long parseDate(String date) {
        // Yields -1 when the text does not parse with the default pattern.
        return parseWithFormat(date, getDefaultFormat());
    }

}
