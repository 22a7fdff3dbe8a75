package app.config;

import android.app.Application;

import java.util.List;

import app.crash.core.CrashHandler;
import app.crash.core.sysinfo.CrashInfoCollector;
import crashlog.filter.LogFilter;

/**
 * Interface for application configuration information.
 */
public interface AppInfo extends CrashInfoCollector.AppInfoProvider {
    /** Application build ID */
    String getBuildId();
    /** Application build flavor */
    String getBuildFlavor();
    /** Application channel */
    String getChannel();
    /** Application version name */
    String getAppVersion();
    /** Integer application version code */
    int getVersionCode();
    /** Application package name */
    String getAppPackageName();
    Application getApplication();

    boolean isDebuggable();

    boolean isLogEnabled();

    boolean isParserEnabled();

    List<CrashHandler> getPlugins();

    LogFilter getParser();
}
