/*
 * Resolves a string resource through the application context and shows it as a toast; a null
 * context does nothing.
 */
package app.theme;

import android.content.Context;

public final class ToastResUtils {
    public static void showToastResId(Context context, int resId, int duration, int mask, Object marker) {
        // Bit 2 of mask replaces the passed duration with 0; marker is ignored.
        if ((mask & 2) != 0) {
            duration = 0;
        }
        showToastResId(context, resId, duration);
    }

    public static final void showToastResId(Context context, int resId, int duration) {
        if (context == null) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        String string = context.getApplicationContext().getString(resId);
        ToastUtils.showToast(applicationContext, string, duration);
    }
}
