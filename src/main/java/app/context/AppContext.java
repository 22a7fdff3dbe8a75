package app.context;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import app.appcontext.ApplicationProvider;

/** The running app as the start-up scheduler sees it: its context, its build, its install and the device-id SDK's keys. */
public final class AppContext {

    private AppContext() {
    }

    public static Context getContext() {
        return ApplicationProvider.getCurrentApplication();
    }

    public static boolean isDebugBuild() {
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** The advertising-id (OAID) SDK is started from Android 10 on, where the device ids are closed to apps. */
    public static boolean isEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /** True once the app's install record can be read. */
    public static boolean isInitialized() {
        return getSavedTime() != 0L;
    }

    /** An update over an earlier install. */
    public static boolean isSkipped() {
        return getSavedTime() != getCurrentTime();
    }

    public static boolean isForced() {
        return isDebugBuild();
    }

    /** First install time. */
    public static long getSavedTime() {
        PackageInfo info = packageInfo();
        return info == null ? 0L : info.firstInstallTime;
    }

    /** Last update time. */
    public static long getCurrentTime() {
        PackageInfo info = packageInfo();
        return info == null ? 0L : info.lastUpdateTime;
    }

    /** The device-id SDK's app id: the app's id. */
    public static String getAppKey() {
        return app.device.AppContext.appId();
    }

    /** The device-id SDK's store: the app's channel. */
    public static String getAppSecret() {
        return app.device.AppContext.getChannel();
    }

    private static PackageInfo packageInfo() {
        Context context = getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
