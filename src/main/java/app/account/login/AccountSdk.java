package app.account.login;

import android.content.Context;

import platform.login.sdk.core.api.ChannelReader;
import platform.login.sdk.core.api.ConfigOption;
import platform.login.sdk.core.api.ConfigProvider;
import platform.login.sdk.core.api.MainLooperHolder;

/**
 * The account client's settings, set once at start (StepBridge.clearSession) through an SdkBuilder and read by
 * the requests: the app's config, the error listener, the report sink.
 */
public final class AccountSdk {

    private static final int VERSION = 1;

    private static Context context;
    private static ConfigProvider config;
    private static ChannelReader errorListener;
    private static MainLooperHolder storage;
    private static ConfigOption option;

    private AccountSdk() {
    }

    public static SdkBuilder getInstance(Context context) {
        return new SdkBuilder(context);
    }

    public static int getVersion() {
        return VERSION;
    }

    public static Context getContext() {
        return context;
    }

    public static ConfigProvider getLoginListener() {
        return config;
    }

    /** The app's config again: its extras go into the signed request header. */
    public static ConfigProvider getHttpClient() {
        return config;
    }

    public static ChannelReader getErrorListener() {
        return errorListener;
    }

    public static MainLooperHolder getStorage() {
        return storage;
    }

    public static ConfigOption getConfigOption() {
        return option;
    }

    /** Whether the app offers the login type (ConfigProvider.getSupportedTypes). */
    public static boolean supportsApi(int type) {
        int[] types = config == null ? null : config.getSupportedTypes();
        if (types != null) {
            for (int t : types) {
                if (t == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public static final class SdkBuilder {
        private final Context context;
        private ConfigProvider config;
        private ChannelReader errorListener;
        private MainLooperHolder storage;
        private ConfigOption option;

        SdkBuilder(Context context) {
            this.context = context.getApplicationContext();
        }

        public SdkBuilder setLoginListener(ConfigProvider config) {
            this.config = config;
            return this;
        }

        public SdkBuilder setHttpClient(ChannelReader errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public SdkBuilder setStorage(MainLooperHolder storage) {
            this.storage = storage;
            return this;
        }

        public SdkBuilder setConfigOption(ConfigOption option) {
            this.option = option;
            return this;
        }

        public void initialize() {
            AccountSdk.context = context;
            AccountSdk.config = config;
            AccountSdk.errorListener = errorListener;
            AccountSdk.storage = storage;
            AccountSdk.option = option;
        }
    }
}
