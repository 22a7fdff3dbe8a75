package app.base.common;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;

/** The remote config part's view of the running app. */
public class AppContext extends app.device.AppContext {

    /** The config is dispatched in the app's main process; other processes hand their part to it. */
    public static boolean isLocalMode() {
        return isMainProcess();
    }

    public static Application getAppProvider() {
        return getApplication();
    }

    public static void registerListener(Application.ActivityLifecycleCallbacks listener) {
        getApplication().registerActivityLifecycleCallbacks(listener);
    }

    /** The config's start is reported where the work is on (debug builds and 1% of installs). */
    public static boolean shouldReportStats() {
        return app.util.PermissionChecks.isWorkEnabled();
    }

    /** A debuggable build. */
    public static boolean isTestMode() {
        return workFlag();
    }

    public static void reportEvent(String task, int eventId, Bundle params) {
        logEvent(task, eventId, params);
    }

    /** When this process started, on the wall clock. */
    public static long getStartTime() {
        long sinceStart = Build.VERSION.SDK_INT >= 24
                ? SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime() : 0L;
        return System.currentTimeMillis() - sinceStart;
    }

    /** The app's signing certificate as text; empty when the package shows none. */
    public static String getSignature() {
        try {
            Context context = getContext();
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return signatures != null && signatures.length > 0 ? signatures[0].toCharsString() : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
