/*
 * Forwards toast requests to ToastCompat.show.
 */
package app.theme;

import android.content.Context;

public final class ToastUtils {
    static {
        new ToastUtils();
    }

    public static void showToast(Context context, String text, int duration, int mask, Object marker) {
        // When bit 4 of mask is set, duration falls back to 0; marker is ignored.
        if ((mask & 4) != 0) {
            duration = 0;
        }
        showToast(context, text, duration);
    }

    public static final void showToast(Context context, String text, int duration) {
        ToastCompat.show(context, text, duration);
    }
}
