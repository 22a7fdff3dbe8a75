/*
 * Forwards crash setup, manual reports and process-name checks to app.storage.CrashHandler.
 */
package app.crash.core;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;

/**
 * Thin facade over {@link app.storage.CrashHandler}.
 */
public final class CrashSdk {

    public static void startNativeHandler() {
        app.storage.CrashHandler.rewrapDefaultHandler();
    }

    public static void init(Application application, CrashConfig crashConfig) {
        app.storage.CrashHandler.init(crashConfig);
        // On API 23 and below, native ANR capture is started as well, after the handler is
        // configured.
        if (Build.VERSION.SDK_INT <= 23) {
            ANRCapture.nativeInit();
        }
    }

    public static void reportException(Throwable throwable) {
        app.storage.CrashHandler.reportCrash(throwable);
    }

    public static boolean isHandled(String name) {
        return app.storage.CrashHandler.matchesProcessName(name);
    }
}
