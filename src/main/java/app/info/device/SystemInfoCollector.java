/*
 * Gathers system, app and connection details into ClientInfo parts. A FeatureFlags mask from the
 * ConfigProvider decides which values are actually read. Values whose flag is off get a
 * placeholder such as null, -1, false or a decoded default. Provider values are preferred over
 * platform queries where both exist. collectClientInfo runs the three collectors in turn and
 * combines their results.
 */
package app.info.device;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.os.LocaleListCompat;

import java.util.Calendar;
import java.util.List;
import java.util.Properties;
import java.util.TimeZone;

import app.common.core.AppContext;
import app.device.check.ComponentUtils;
import app.device.check.DeveloperSettings;
import app.device.check.HexUtils;
import app.device.check.OaidServiceConnection;
import app.device.check.PackageInfoHelper;
import app.device.check.PrefsStore;
import network.probe.NetworkUtils;
import app.info.FeatureFlags;
import app.info.config.ClientInfo;
import app.info.config.ClientInfo.AppInfo;
import app.info.config.ClientInfo.ConnectionInfo;
import app.info.config.ClientInfo.SystemInfo;
import app.info.config.ConfigProvider;
import app.strings.StringDecoder;

public class SystemInfoCollector {

  public static SystemInfo collectSystemInfo(
      Context context, ConfigProvider configProvider, Properties props) {
    FeatureFlags mask = configProvider.getFeatureFlags();
    // Each hasFlag argument is a single bit; the client ID is read only when bit 2 is set.
    String clientId = mask.hasFlag(2) ? ClientConfigInitializer.getClientId(context) : null;
    String oaid = mask.hasFlag(131072) ? OaidServiceConnection.serviceOaid : null;
    context.registerReceiver(
        null,
        new IntentFilter(StringDecoder.decode("")));

    // Falls back to the first default locale when the provider gives null or an empty string.
    String osLang = configProvider.getLocale();
    if (TextUtils.isEmpty(osLang)) {
      LocaleListCompat coreLocales = LocaleListCompat.getDefault();
      osLang = coreLocales.get(0).toString();
    }

    String osTimeZone = configProvider.getTimeZoneId();
    long osTimeMs = System.currentTimeMillis();

    Calendar calendar = Calendar.getInstance();
    TimeZone timeZone = calendar.getTimeZone();
    // The offset at the current instant includes daylight saving. For example, UTC+5:30 is
    // 19800000 ms, which gives 330 minutes. Real offsets stay within a short.
    short tzOffsetMinutes = (short) (timeZone.getOffset(calendar.getTimeInMillis()) / 1000 / 60);

    int osSdkVersion = Build.VERSION.SDK_INT;
    String osRelease = null;
    if (mask.hasFlag(8192)) {
      osRelease = Build.VERSION.RELEASE;
    }

    boolean developerMode = false;
    if (mask.hasFlag(262144)) {
      developerMode = DeveloperSettings.isDevelopmentEnabled(context);
    }

    boolean isDebuggable = false;

    // -1 means not collected. elapsedRealtime counts time since boot, including deep sleep.
    long sysUptimeMs = -1;
    if (mask.hasFlag(64)) {
      sysUptimeMs = SystemClock.elapsedRealtime();
    }

    PackageManager pm = context.getPackageManager();

    // Keeps the decoded default when bit 128 is off or the lookup throws, as it does for a package
    // that is not installed.
    String firstPackageVersion = StringDecoder.decode("");
    if (mask.hasFlag(128)) {
      try {
        PackageInfo info = pm.getPackageInfo(StringDecoder.decode(""), 0);
        if (info != null) firstPackageVersion = info.versionName;
      } catch (Throwable ignored) {
      }
    }

    String secondPackageVersion = StringDecoder.decode("");
    if (mask.hasFlag(256)) {
      try {
        PackageInfo info = pm.getPackageInfo(StringDecoder.decode(""), 0);
        if (info != null) secondPackageVersion = info.versionName;
      } catch (Throwable ignored) {
      }
    }

    // The fixed false, -1 and null arguments fill fields this method does not gather.
    return new SystemInfo(
        context,
        clientId,
        oaid,
        false,
        (byte) -1,
        (byte) -1,
        null,
        osLang,
        osTimeZone,
        osTimeMs,
        tzOffsetMinutes,
        -1,
        -1,
        osSdkVersion,
        osRelease,
        developerMode,
        isDebuggable,
        sysUptimeMs,
        firstPackageVersion,
        secondPackageVersion);
  }

  /**
   * Returns null when the app's own PackageInfo cannot be read, so callers must handle a null
   * AppInfo.
   */
  public static AppInfo collectAppInfo(Context context, ConfigProvider configProvider, Properties props) {
    FeatureFlags featureFlags = configProvider.getFeatureFlags();
    String appId = configProvider.getAppKey(context);
    String channel = configProvider.getChannel(context);
    String appVersion = configProvider.getAppVersion();

    String packageName = context.getPackageName();
    PackageManager pm = context.getPackageManager();
    PackageInfo pkgInfo = null;
    try {
      pkgInfo = pm.getPackageInfo(packageName, 0);
    } catch (Exception ignored) {
    }
    if (pkgInfo == null) return null;

    // The version code comes from the helper's cache, not from pkgInfo.
    int appVersionCode = PackageInfoHelper.getCachedVersionCode(context);

    String appSha256 = configProvider.getBuildTag();

    String signature = null;
    if (featureFlags.hasFlag(512)) {
      signature = HexUtils.toHex(configProvider.getSignatureBytes());
    }

    String installerName = "";
    // On restricted devices the installer stays ""; otherwise getInstallerPackageName may return
    // null.
    if (!PrefsStore.isRestrictedDevice()) {
      installerName = pm.getInstallerPackageName(packageName);
    }

    long createTime = pkgInfo.firstInstallTime;
    long updateTime = pkgInfo.lastUpdateTime;

    // Bit 1 marks a system app and bit 2 a granted permission, so both give 3. The value stays 0
    // when bit 2048 is off.
    short debugFlags = 0;
    if (featureFlags.hasFlag(2048)) {
      int flags = pkgInfo.applicationInfo.flags;
      if ((flags & /*ApplicationInfo.FLAG_SYSTEM*/ 1) != 0) {
        debugFlags |= 1;
      }
      boolean permissionGranted = ContextCompat.checkSelfPermission(
              context,
              StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED;
      if (permissionGranted) {
        debugFlags |= 2;
      }
    }

    List<String> cms = configProvider.getAccountList(context);

    String platformTag = configProvider.getPlatformTag(context);
    String appFlavor = AppContext.getAppTag();
    String buildType = configProvider.getBuildFlavor();
    return new AppInfo(
        appId,
        channel,
        appVersion,
        packageName,
        appVersionCode,
        appSha256,
        signature,
        installerName,
        createTime,
        updateTime,
        debugFlags,
        cms,
        platformTag,
        appFlavor,
        buildType);
  }

  /**
   * The props argument is passed as null to each collector. The app part may be null, as noted for
   * collectAppInfo.
   */
  public static ClientInfo collectClientInfo(Context context, ConfigProvider configProvider) {
    SystemInfo systemInfo = collectSystemInfo(context, configProvider, null);
    AppInfo appInfo = collectAppInfo(context, configProvider, null);
    ConnectionInfo connectionInfo = collectConnectionInfo(context, configProvider, null);
    return new ClientInfo(systemInfo, appInfo, connectionInfo);
  }

  public static ConnectionInfo collectConnectionInfo(
      Context context, ConfigProvider configProvider, Properties props) {
    FeatureFlags featureFlags = configProvider.getFeatureFlags();
    // The active network's type name is used only when the provider gives null and the permission
    // check passes. Any exception leaves it null.
    String connTypeName = configProvider.getNetworkTypeName();
    if (connTypeName == null) {
      try {
        ConnectivityManager cm = (ConnectivityManager) context
            .getSystemService(StringDecoder.decode(""));
        if (ContextCompat.checkSelfPermission(
            context,
            StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
          NetworkInfo ni = cm.getActiveNetworkInfo();
          if (ni != null) connTypeName = ni.getTypeName();
        }
      } catch (Exception ignored) {
      }
    }

    // Short-circuits, so isVpnActive runs only when bit 4 is set.
    boolean isVpnActive = featureFlags.hasFlag(4)
        && isVpnActive(context, connTypeName);

    // True when a default proxy host is configured.
    boolean isProxySet = featureFlags.hasFlag(8)
        && !TextUtils.isEmpty(Proxy.getDefaultHost());

    // Stays -1 when bit 16 is off. A provider value of 0 triggers resolution from the device.
    int cnType = -1;
    if (featureFlags.hasFlag(16)) {
      cnType = configProvider.getNetworkSubtype();
      if (cnType == 0) {
        cnType = NetworkUtils.resolveNetworkType(context);
      }
    }

    return new ConnectionInfo(
        null,
        isVpnActive,
        isProxySet,
        cnType);
  }

  /**
   * Chooses a check by SDK level. From M onward it tests the active network for the VPN transport.
   * On Lollipop it scans all networks. Below Lollipop it falls back to a prefix test on typeName,
   * the only branch that uses it.
   */
  public static boolean isVpnActive(Context context, String typeName) {
    ConnectivityManager cm = (ConnectivityManager)
        ComponentUtils.getSystemServiceNamed(context, StringDecoder.decode(""));

    boolean vpnInUse = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

      Network activeNetwork = cm.getActiveNetwork();
      if (activeNetwork != null) {
        NetworkCapabilities nc = cm.getNetworkCapabilities(activeNetwork);
        vpnInUse = nc != null && nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
      }

    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

      // The last connected network with known capabilities decides the result
      Network[] networks = cm.getAllNetworks();
      if (networks != null) {
        for (Network network : networks) {
          NetworkInfo ni = cm.getNetworkInfo(network);
          if (ni != null && ni.isConnected()) {
            NetworkCapabilities caps = cm.getNetworkCapabilities(network);
            if (caps != null) {
              vpnInUse = caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
            }
          }
        }
      }

    } else {
      if (!TextUtils.isEmpty(typeName)) {
        vpnInUse = typeName.startsWith(StringDecoder.decode(""));
      }
    }

    return vpnInUse;
  }

}
