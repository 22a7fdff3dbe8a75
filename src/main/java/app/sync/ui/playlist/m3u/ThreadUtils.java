/*
 * Reports whether the calling thread runs on Android's main looper.
 */
package app.sync.ui.playlist.m3u;

import android.os.Looper;

public class ThreadUtils {
    public static boolean isMainThread() {
        // A thread with no looper has a null myLooper, so the result is false.
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
