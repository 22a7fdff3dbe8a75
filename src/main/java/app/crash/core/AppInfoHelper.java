package app.crash.core;

import app.crash.core.sysinfo.CrashInfoCollector.AppInfoProvider;

/** Values the crash report takes from the app's info provider. */
public final class AppInfoHelper {

    public static String getProviderSummary(AppInfoProvider provider) {
        return provider.getAppVersion() + '/' + provider.getChannelId();
    }

    public static String getUserIdValue(AppInfoProvider provider) {
        return provider.getUserId();
    }
}
