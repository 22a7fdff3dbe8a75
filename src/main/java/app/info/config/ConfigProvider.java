package app.info.config;

import android.content.Context;

import java.util.List;

import app.info.FeatureFlags;

/** What the caller of SystemInfoCollector tells it about the app and which parts it may collect. */
public interface ConfigProvider {
    FeatureFlags getFeatureFlags();

    String getLocale();

    String getTimeZoneId();

    String getAppKey(Context context);

    String getChannel(Context context);

    String getAppVersion();

    String getBuildTag();

    byte[] getSignatureBytes();

    List<String> getAccountList(Context context);

    String getPlatformTag(Context context);

    String getBuildFlavor();

    String getNetworkTypeName();

    int getNetworkSubtype();
}
