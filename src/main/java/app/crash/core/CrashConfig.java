/*
 * Reads the crash handler's settings from the running application: package info, debuggable flag,
 * and values from the platform AppContext. Most getters query the package manager or AppContext on
 * every call; nothing is cached. Subclasses only need to supply getReportKey. getPlugins builds a
 * fresh list of collectors on each call and passes this config to the last one, so that collector
 * reads these same values.
 */
package app.crash.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import app.appcontext.ApplicationProvider;
import app.config.AppInfo;
import app.config.ConfigLoader;
import app.crash.core.sysinfo.ActivityLogCollector;
import app.crash.core.sysinfo.ActivityNameTracker;
import app.crash.core.sysinfo.CacheDirHandler;
import app.crash.core.sysinfo.CrashInfoCollector;
import app.crash.core.sysinfo.DeviceInfoCollector;
import app.crash.core.sysinfo.LogFileHandler;
import app.crash.core.sysinfo.LogcatCollector;
import app.crash.core.sysinfo.MemoryInfoCollector;
import app.crash.core.sysinfo.ReportFileAttacher;
import platform.device.info.AppContext;

/**
 * The crash handler's settings, read from the running app; the one left to the caller is the key of
 * the crash service the reports belong to.
 */
public abstract class CrashConfig extends ConfigLoader {

    public abstract String getReportKey();

    /** The report's file name: the user it belongs to. */
    public static String getFileName(AppInfo config) {
        return config.getUserId();
    }

    /** The report's label: the channel. */
    public static String getLabel(AppInfo config) {
        return config.getChannelId();
    }

    /**
     * Looks the package up on every call. An unknown package gives an empty PackageInfo, so
     * versionCode and lastUpdateTime read as 0 instead of throwing.
     */
    public final PackageInfo packageInfo() {
        try {
            return getApplication().getPackageManager().getPackageInfo(getAppPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return new PackageInfo();
        }
    }

    @Override
    public Application getApplication() {
        return ApplicationProvider.getCurrentApplication();
    }

    @Override
    public String getAppPackageName() {
        return getApplication().getPackageName();
    }

    @Override
    public String getBuildId() {
        return getAppVersion() + '.' + getVersionCode();
    }

    @Override
    public String getBuildFlavor() {
        // The flavor follows the installed app's debuggable flag, not any build-time constant.
        return isDebuggable() ? "debug" : "release";
    }

    @Override
    public String getChannel() {
        return AppContext.getChannel();
    }

    @Override
    public String getChannelId() {
        return getChannel();
    }

    @Override
    public String getAppVersion() {
        return AppContext.getVersion();
    }

    @Override
    public int getVersionCode() {
        // This is 0 when the package lookup fails, because packageInfo falls back to an empty
        // PackageInfo.
        return packageInfo().versionCode;
    }

    @Override
    public String getUserId() {
        return AppContext.getUserDataValue();
    }

    /** Seconds since the epoch when the package was installed or last updated. */
    @Override
    public String getLaunchTime() {
        // Integer division drops the milliseconds. For example, 1700000000999 becomes
        // "1700000000". A failed lookup gives "0".
        return String.valueOf(packageInfo().lastUpdateTime / 1000);
    }

    @Override
    public boolean isDebuggable() {
        return (getApplication().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public boolean isLogEnabled() {
        return true;
    }

    @Override
    public boolean isParserEnabled() {
        return true;
    }

    /** The collectors that add to each report, in the order they run. */
    @Override
    public List<CrashHandler> getPlugins() {
        Application app = getApplication();
        // Collectors run in list order, so any collector that depends on another's output must
        // come after it.
        List<CrashHandler> plugins = new ArrayList<>();
        plugins.add(new ActivityNameTracker(app));
        plugins.add(new ActivityLogCollector(app));
        plugins.add(new CacheDirHandler(app));
        plugins.add(new LogFileHandler(app));
        plugins.add(new ReportFileAttacher());
        plugins.add(new LogcatCollector());
        plugins.add(new MemoryInfoCollector());
        plugins.add(new DeviceInfoCollector());
        // This collector receives the config itself, so it reads the app version, channel and user
        // id through the getters above.
        plugins.add(new CrashInfoCollector(app, this));
        return plugins;
    }
}
