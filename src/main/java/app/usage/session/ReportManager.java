package app.usage.session;

import android.text.TextUtils;

public class ReportManager {

    /** True when a report class is named and can't be loaded. */
    public static boolean isReportClassMissing(String className) {
        if (TextUtils.isEmpty(className)) {
            return false;
        }
        try {
            Class.forName(className);
            return false;
        } catch (Throwable e) {
            return true;
        }
    }
}
