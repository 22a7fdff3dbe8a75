package platform.login.sdk.core.api;

import android.os.Bundle;

import java.util.Locale;

import app.account.login.AccountSdk;
import app.network.form.SessionStore;

/** The app's settings for the account client: who it is, where the account server is, the login types it offers. */
public interface ConfigProvider {

    String getSecret();

    int getPlatform();

    String getVersion();

    Bundle getExtras();

    String getChannelId();

    String getAppId();

    boolean isDebug();

    String getHost();

    String getVersionName();

    int[] getSupportedTypes();

    default Bundle getExtraParams() {
        return getExtras();
    }

    default int getSdkVersion() {
        return AccountSdk.getVersion();
    }

    default String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** Error codes to be reported; none unless the app gives them. */
    default int[] getStatusCodes() {
        return null;
    }

    /** Whether a session is already held (then requests carry the account's token). */
    default boolean isLoggedIn() {
        return SessionStore.getInstance().isLoggedIn();
    }

    /** Whether logged-in accounts are kept in the account store. */
    default boolean isEnabled() {
        return true;
    }
}
