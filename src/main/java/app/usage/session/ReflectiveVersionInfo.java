/*
 * Builds a ChannelInfo from a class name through reflection and passes most calls straight to it.
 * Version values are copied at construction and refilled on demand when they are missing. The app
 * key, device id and session id go through ConfigProvider with the wrapped provider as input.
 */
package app.usage.session;

import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import app.device.AppContext;
import app.device.check.PackageInfoHelper;
import app.preload.ChannelInfo;
import app.strings.StringDecoder;

public class ReflectiveVersionInfo implements ChannelInfo {
    public final ChannelInfo provider;

    public String versionName;
    public int versionCode;

    /**
     * newInstance needs an accessible no-argument constructor. A class that is not a ChannelInfo
     * fails with ClassCastException.
     */
    public ReflectiveVersionInfo(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        provider = (ChannelInfo) Class.forName(className).newInstance();

        versionName = provider.getVersionName();
        versionCode = provider.getVersionCode();
    }

    @Override
    public String getChannel() {
        return provider.getChannel();
    }

    @Override
    public int getVersionCode() {
        // A value of zero or less counts as unknown and falls back to the cached package version
        // code. If that is also zero or less, the lookup repeats on the next call.
        if (versionCode <= 0) {
            versionCode = PackageInfoHelper.getCachedVersionCode(AppContext.getContext());
        }
        return versionCode;
    }

    @Override
    public String getVersionName() {
        // The provider is asked again on each call while the name is empty. If it is still empty,
        // an error is logged and the empty value is returned.
        if (TextUtils.isEmpty(versionName)) {
            versionName = provider.getVersionName();
        }
        if (TextUtils.isEmpty(versionName)) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return versionName;
    }

    @Override
    public String toString() {
        return "";
    }

    @Override
    public String getAppId() {
        return provider.getAppId();
    }

    @Override
    public String getAppKey() {
        return ConfigProvider.getAppKey(provider);
    }

    @Override
    public String getExtraInfo() {
        return provider.getExtraInfo();
    }

    @Override
    public boolean isEnabled() {
        return provider.isEnabled();
    }

    @Override
    public String getDeviceId() {
        return ConfigProvider.getDeviceId(provider);
    }

    @Override
    public List<String> getTags() {
        return provider.getTags();
    }

    @Override
    public String getSessionId() {
        return ConfigProvider.getSessionId(provider);
    }

    @Override
    public String getUserId() {
        return provider.getUserId();
    }
}
