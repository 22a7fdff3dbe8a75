package app.crash.core;

import android.app.Application;
import android.os.Build;

import org.hera.crash.ndk.ANRCapture;

/**
 * Thin facade over {@link crashlog.handler.CrashReporter}.
 */
public final class CrashSdk {

    public static void startNativeHandler() {
        crashlog.handler.CrashReporter.wrapDefaultHandler();
    }

    public static void init(Application application, CrashConfig crashConfig) {
        crashlog.handler.CrashReporter.setConfig(crashConfig);
        if (Build.VERSION.SDK_INT <= 23) {
            ANRCapture.nativeInit();
        }
    }

    public static void reportException(Throwable throwable) {
        crashlog.handler.CrashReporter.reportCrash(throwable);
    }

    public static boolean isHandled(String name) {
        return crashlog.handler.CrashReporter.matchesProcessName(name);
    }
}
