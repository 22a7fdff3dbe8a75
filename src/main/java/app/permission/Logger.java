/*
 * Sends debug messages to Logcat under a shared tag, with a global switch that silences every call
 * when enabled is false.
 */
package app.permission;

import android.util.Log;

/*
 * 日志工具，格式[(TAG)]-[(欲打印数据)]
 * 注：不光封装了tag，还可在日志类便捷开关
 * */
public class Logger {
    /*
     * 日志TAG,默认为MyLog
     * */
    public static String TAG = "MyLog";
    /*
     * 日志是否可用,默认为true
     * */
    public static boolean enabled = true;

    public static void debug(String object) {
        // Reads TAG at call time, so changing it affects later messages.
        debug(TAG, object);
    }

    public static void debug(String TAG, String object) {
        if (!enabled) {
            return;
        }

        Log.d(TAG, object);
    }
}
