package app.info.config;

import android.content.Context;

import java.util.List;

/** The device, app and connection info SystemInfoCollector collects, as it hands it over. */
public final class ClientInfo {
    public final SystemInfo systemInfo;
    public final AppInfo appInfo;
    public final ConnectionInfo connectionInfo;

    public ClientInfo(SystemInfo systemInfo, AppInfo appInfo, ConnectionInfo connectionInfo) {
        this.systemInfo = systemInfo;
        this.appInfo = appInfo;
        this.connectionInfo = connectionInfo;
    }

    public static final class SystemInfo {
        public final Context context;
        public final String clientId;
        public final String oaid;
        public final boolean flag;
        public final byte byteValue1;
        public final byte byteValue2;
        public final String extra;
        public final String osLang;
        public final String osTimeZone;
        public final long osTimeMs;
        public final short tzOffsetMinutes;
        public final int intValue1;
        public final int intValue2;
        public final int osSdkVersion;
        public final String osRelease;
        public final boolean developerMode;
        public final boolean isDebuggable;
        public final long sysUptimeMs;
        public final String firstPackageVersion;
        public final String secondPackageVersion;

        public SystemInfo(Context context, String clientId, String oaid, boolean flag, byte byteValue1,
                          byte byteValue2, String extra, String osLang, String osTimeZone, long osTimeMs,
                          short tzOffsetMinutes, int intValue1, int intValue2, int osSdkVersion, String osRelease,
                          boolean developerMode, boolean isDebuggable, long sysUptimeMs,
                          String firstPackageVersion, String secondPackageVersion) {
            this.context = context;
            this.clientId = clientId;
            this.oaid = oaid;
            this.flag = flag;
            this.byteValue1 = byteValue1;
            this.byteValue2 = byteValue2;
            this.extra = extra;
            this.osLang = osLang;
            this.osTimeZone = osTimeZone;
            this.osTimeMs = osTimeMs;
            this.tzOffsetMinutes = tzOffsetMinutes;
            this.intValue1 = intValue1;
            this.intValue2 = intValue2;
            this.osSdkVersion = osSdkVersion;
            this.osRelease = osRelease;
            this.developerMode = developerMode;
            this.isDebuggable = isDebuggable;
            this.sysUptimeMs = sysUptimeMs;
            this.firstPackageVersion = firstPackageVersion;
            this.secondPackageVersion = secondPackageVersion;
        }
    }

    public static final class AppInfo {
        public final String appId;
        public final String channel;
        public final String appVersion;
        public final String packageName;
        public final int appVersionCode;
        public final String appSha256;
        public final String signature;
        public final String installerName;
        public final long createTime;
        public final long updateTime;
        public final short debugFlags;
        public final List<String> cms;
        public final String platformTag;
        public final String appFlavor;
        public final String buildType;

        public AppInfo(String appId, String channel, String appVersion, String packageName, int appVersionCode,
                       String appSha256, String signature, String installerName, long createTime, long updateTime,
                       short debugFlags, List<String> cms, String platformTag, String appFlavor, String buildType) {
            this.appId = appId;
            this.channel = channel;
            this.appVersion = appVersion;
            this.packageName = packageName;
            this.appVersionCode = appVersionCode;
            this.appSha256 = appSha256;
            this.signature = signature;
            this.installerName = installerName;
            this.createTime = createTime;
            this.updateTime = updateTime;
            this.debugFlags = debugFlags;
            this.cms = cms;
            this.platformTag = platformTag;
            this.appFlavor = appFlavor;
            this.buildType = buildType;
        }
    }

    public static final class ConnectionInfo {
        public final String name;
        public final boolean isVpnActive;
        public final boolean isProxySet;
        public final int cnType;

        public ConnectionInfo(String name, boolean isVpnActive, boolean isProxySet, int cnType) {
            this.name = name;
            this.isVpnActive = isVpnActive;
            this.isProxySet = isProxySet;
            this.cnType = cnType;
        }
    }
}
