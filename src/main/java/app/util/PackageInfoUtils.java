package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/** Facts about the installed package and the device. */
public class PackageInfoUtils {

    /** True when the app runs as first installed (never updated). */
    public static boolean isFirstInstall(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.firstInstallTime == info.lastUpdateTime;
        } catch (Exception e) {
            return true;
        }
    }

    public static String getAppLabel(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }
}
