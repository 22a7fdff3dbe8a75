package app.startup;

import app.preload.BaseChannelInfo;

/**
 * The config the start hands to StatsManager.startWithConfig by name: the app's own channel and
 * version; the keys it leaves empty take the install's values (app.usage.session.ConfigProvider).
 */
public class StatsConfig extends BaseChannelInfo {

    @Override
    public String getAppKey() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getSessionId() {
        return "";
    }
}
