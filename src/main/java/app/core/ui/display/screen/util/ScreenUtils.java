/*
 * Reads the current display width in pixels from a context's resources, through a shared singleton
 * instance.
 */
package app.core.ui.display.screen.util;

import android.content.Context;

/** Screen measures. */
public final class ScreenUtils {

    public static final ScreenUtils INSTANCE = new ScreenUtils();

    public final int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
