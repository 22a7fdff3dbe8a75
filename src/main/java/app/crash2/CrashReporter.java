/*
 * Starts crash reporting: Reporter.init configures the crash-report library with a channel,
 * version, main-process flag and one user-data entry. initDebug sets the static debugMode flag and
 * starts CrashSdk with a report key built around appId. Because init reads debugMode only at its
 * end, initDebug must run first for the native handler to start.
 */
package app.crash2;

import android.app.Application;

import app.strings.StringDecoder;
import app.crash.core.CrashConfig;
import app.crash.core.CrashSdk;
import platform.device.info.AppContext;

public final class CrashReporter {

    public static final class Reporter {
        public final void init(Application app, String appId) {
            com.tencent.bugly.crashreport.CrashReport.UserStrategy strategy =
                new com.tencent.bugly.crashreport.CrashReport.UserStrategy(app);
            strategy.setAppChannel(StringDecoder.decode("") +
                AppContext.getChannel());
            strategy.setAppVersion(AppContext.getVersion());
            strategy.setUploadProcess(AppContext.isMainProcess());
            String userData = AppContext.getUserDataValue();
            // User data is attached before initCrashReport, so it is already set when the library
            // starts.
            com.tencent.bugly.crashreport.CrashReport.putUserData(app, StringDecoder.decode(""), userData);
            com.tencent.bugly.crashreport.CrashReport.initCrashReport(app, appId, false, strategy);
            // The native handler is only started once debug mode was switched on
            if (CrashReporter.isDebugMode()) {
                CrashSdk.startNativeHandler();
            }
        }

        public final void initDebug(Application app, String appId) {
            CrashReporter.setDebugMode(true);
            CrashSdk.init(app, new CrashConfig() {
                @Override
                public String getReportKey() {
                    return StringDecoder.decode("") + appId +
                        StringDecoder.decode("");
                }
            });
        }

        public final boolean hasStoredCrash(String traceId) {
            return CrashSdk.isHandled(traceId);
        }
    }

    public static final void setDebugMode(boolean debug) {
        CrashReporter.debugMode = debug;
    }

    public static final boolean isDebugMode() {
        return CrashReporter.debugMode;
    }

    public static final Reporter reporter = new Reporter();

    /**
     * Shared by every Reporter and writable from anywhere; it stays false unless setDebugMode or
     * initDebug changes it.
     */
    public static boolean debugMode = false;
}
