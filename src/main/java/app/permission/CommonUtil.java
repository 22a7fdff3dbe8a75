/*
 * Static helpers for null and empty checks, lenient integer parsing, converting between string
 * arrays, lists and sets, reading today's date fields and stripping spaces. Several build on each
 * other: isEmptyString uses isNull, parseIntOrZero uses isEmptyString, and setToArray chains
 * setToList into toArray.
 */
package app.permission;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;

/*
 * 常用工具类
 * */
public class CommonUtil {
    /*
     * 安全转型字符串为int，若是空字符串,返回0
     * */
    public static int parseIntOrZero(String value) {
        if (isEmptyString(value)) {
            return 0;
        }
        int returnValue = 0;
        // Any parse failure, such as "12a" or a number beyond the int range, leaves the result at
        // 0.
        try {
            returnValue = Integer.parseInt(value);
        } catch (Exception e) {
            // 非数字字符串时返回0
        }
        return returnValue;
    }

    /*
     * 获取当前时间的Calendar
     * */
    public static Calendar getCalendar() {
        Calendar cl = Calendar.getInstance();
        cl.setTimeInMillis(System.currentTimeMillis());
        return cl;
    }

    /*
     * 字符串数组转换List
     * */
    public static List<String> toList(String[] value) {
        List<String> result = new ArrayList<>();
        // A null array throws NullPointerException; the result is a new ArrayList that can change
        // without touching the array.
        for (String tmp : value) {
            result.add(tmp);
        }
        return result;
    }

    /*
     * 字符串列表转换数组
     * */
    public static String[] toArray(List value) {
        String[] result = new String[value.size()];
        for (int mCount = 0; mCount < value.size(); mCount++) {
            // Each element is cast to String, so a list holding other types throws
            // ClassCastException.
            result[mCount] = (String) value.get(mCount);
        }
        return result;
    }

    /*
     * 判断对象是否为空
     * */
    public static boolean isNull(Object value) {
        if (null == value) {
            return true;
        }

        return false;
    }

    /*
     * 字符串Set转换List
     * */
    public static List<String> setToList(Set value) {
        List list = new ArrayList<>();
        // Order follows the set's iterator, so a HashSet gives no fixed order.
        for (Object tmp : value) {
            list.add(tmp);
        }
        return list;
    }

    /*
     * 字符串Set转换数组
     * */
    public static String[] setToArray(Set value) {
        return toArray(setToList(value));
    }

    /*
     * 获取空字符串
     * */
    public static String emptyString() {
        return "";
    }

    /*
     * 获取年份
     * */
    public static int getYear() {
        return getCalendar().get(Calendar.YEAR);
    }

    /*
     * 获取月份(加1)
     * */
    public static int getMonth() {
        // Calendar.MONTH is 0-based, so January reads 0 and is returned as 1.
        return getCalendar().get(Calendar.MONTH) + 1;
    }

    /*
     * 获取当月的第几天
     * */
    public static int getDayOfMonth() {
        return getCalendar().get(Calendar.DAY_OF_MONTH);
    }

    /*
     * 判断字符串是否为空
     * */
    public static boolean isEmptyString(String value) {
        if (isNull(value)) {
            return true;
        }
        return value.isEmpty();
    }

    /*
     * 去除字符串内全部空格，包括中间
     * */
    public static String removeSpaces(String value) {
        // value must not be null. Splitting on a single space turns runs of spaces into empty
        // pieces that append nothing, and trimming each piece also drops tabs at piece ends; e.g.
        // " a b  c " trims to "a b  c", splits into a, b, empty, c and joins to "abc".
        value = value.trim();
        String[] values = value.split(" ");
        if (values.length == 1) {
            return values[0];
        }
        StringBuffer sb = new StringBuffer();
        for (int mCount = 0; mCount < values.length; mCount++) {
            sb.append(values[mCount].trim());
        }
        return sb.toString();
    }
}
