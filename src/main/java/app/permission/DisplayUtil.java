/*
 * Gives today's date as text and converts dp and sp sizes to pixels with the system display
 * metrics, while screen size comes from a given Context's metrics.
 */
package app.permission;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayUtil {

    @SuppressLint("SimpleDateFormat")
    public static final String getCurrentDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dataFormat.format(date);
    }

    public static final int dpToPx(int dp) {
        // Adding 0.5 before the int cast rounds a positive result to the nearest pixel; e.g. 10 dp
        // at density 2.75 is 27.5 + 0.5 = 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static final int spToPx(int sp) {
        // scaledDensity includes the user's font size setting, so the same number in sp can give
        // more pixels than in dp.
        return (int) (sp * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5F);
    }

    public static final int getScreenWidth(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static final int getScreenHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
