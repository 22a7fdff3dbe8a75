/*
 * Each getter takes a value from the ChannelInfo. When it is null or empty, the getter falls back
 * to the app id, AppContext's device id or a per-process session id.
 */
package app.usage.session;

import android.text.TextUtils;

import java.util.UUID;

import app.device.AppContext;
import app.preload.ChannelInfo;

/** The config's keys, with the install's own values where the config gives none. */
public class ConfigProvider {

    /**
     * Made once when the class loads, so it stays the same for the whole process.
     */
    public static final String processSession = UUID.randomUUID().toString();

    public static String getAppKey(ChannelInfo provider) {
        String key = provider.getAppKey();
        return TextUtils.isEmpty(key) ? provider.getAppId() : key;
    }

    public static String getDeviceId(ChannelInfo provider) {
        String id = provider.getDeviceId();
        return TextUtils.isEmpty(id) ? AppContext.getDeviceId() : id;
    }

    public static String getSessionId(ChannelInfo provider) {
        String id = provider.getSessionId();
        return TextUtils.isEmpty(id) ? processSession : id;
    }
}
