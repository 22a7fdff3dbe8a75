package analytics.events;

import android.content.res.Resources;

/** Converts dp to pixels at the screen's density. */
public final class DisplayUtils {
    public static int dpToPxInt(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
