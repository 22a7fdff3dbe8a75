/*
 * Static facade over one host-supplied IPaste object, which it reads both as a PasteConfig for
 * settings and as a PasteDelegate for lifecycle calls. setPaste must run before the other methods:
 * most of them call checkInitialized and throw while the object is unset, though a few getters
 * skip that check. Most string getters turn a null value into "", whereas getToken, getExtras,
 * getSdkVersion and getPasteClass return the object's result directly. init and start only check
 * their argument and then forward to the delegate.
 */
package app.paste.api;

import android.app.Application;
import android.content.Context;

import com.weldeza.bridge.paster.itf.IPaste;

import java.util.Map;

import app.paste.api.config.PasteConfig;
import app.paste.api.config.PasteDelegate;
import app.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class PasteSdk {
    /**
     * Static, so every caller and the instance share one object; getters read it on each call, so
     * a later setPaste changes every result.
     */
    public static IPaste paste;
    public static final PasteSdk instance = new PasteSdk();

    /**
     * May return null, since the token is passed through without the "" fallback the other string
     * getters use.
     */
    public final String getToken() {
        checkInitialized();
        PasteConfig config = paste;
        Intrinsics.checkNotNull(config);

        return config.getToken();
    }

    public final int getSdkVersion() {
        checkInitialized();
        PasteConfig config = paste;
        Intrinsics.checkNotNull(config);

        return config.getSdkVersion();
    }

    public final String getPid() {
        checkInitialized();
        PasteConfig config = paste;
        // Once checkInitialized passes, this test always holds; only a null pid from the config
        // reaches the "" fallback.
        if (config != null) {
            String pid = config.getPid();
            if (pid != null) {
                return pid;
            }
        }
        return "";
    }

    public final String getChannel() {
        checkInitialized();
        PasteConfig config = paste;
        if (config != null) {
            String channel = config.getChannel();
            if (channel != null) {
                return channel;
            }
        }
        return "";
    }

    // Falls back to 1 when no paste has been set
    public final int getVersionCode() {
        PasteConfig config = paste;
        return config != null ? config.getVersionCode() : 1;
    }

    public final String getAppId() {
        // Unlike most getters there is no initialization check here, so before setPaste this
        // yields "" rather than throwing.
        PasteConfig config = paste;
        if (config != null) {
            String appId = config.getAppId();
            if (appId != null) {
                return appId;
            }
        }
        return "";
    }

    public final String getAppName() {
        checkInitialized();
        PasteConfig config = paste;
        if (config != null) {
            String appName = config.getAppName();
            if (appName != null) {
                return appName;
            }
        }
        return "";
    }

    public final Class<?> getPasteClass() {
        checkInitialized();
        PasteDelegate delegate = paste;
        Intrinsics.checkNotNull(delegate);

        return delegate.getPasteClass();
    }

    public final String getServerUrl() {
        checkInitialized();
        PasteConfig config = paste;
        if (config != null) {
            String serverUrl = config.getServerUrl();
            if (serverUrl != null) {
                return serverUrl;
            }
        }
        return "";
    }

    /**
     * Both init overloads and start reject a null argument, then require paste to be set before
     * forwarding to the delegate.
     */
    public final void init(Context context, boolean isDebug) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        checkInitialized();
        PasteDelegate delegate = paste;
        Intrinsics.checkNotNull(delegate);
        delegate.init(context, isDebug);
    }

    public final void init(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        checkInitialized();
        PasteDelegate delegate = paste;
        Intrinsics.checkNotNull(delegate);
        delegate.init(application);
    }

    public final void start(Application application) {
        Intrinsics.checkNotNullParameter(application, StringDecoder.decode(""));
        checkInitialized();
        PasteDelegate delegate = paste;
        Intrinsics.checkNotNull(delegate);
        delegate.start(application);
    }

    public final Map<String, String> getExtras() {
        checkInitialized();
        PasteConfig config = paste;
        Intrinsics.checkNotNull(config);

        // Returns the config's map as given, with no empty-map fallback.
        return config.getExtras();
    }

    public final String getBrand() {
        checkInitialized();
        PasteConfig config = paste;
        if (config != null) {
            String brand = config.getBrand();
            if (brand != null) {
                return brand;
            }
        }
        return "";
    }

    public final String getUserAgent() {
        checkInitialized();
        PasteConfig config = paste;
        if (config != null) {
            String userAgent = config.getUserAgent();
            if (userAgent != null) {
                return userAgent;
            }
        }
        return "";
    }

    public final String getPrivacyAgreement() {
        checkInitialized();
        PasteConfig config = paste;
        if (config != null) {
            String privacyAgreement = config.getPrivacyAgreement();
            if (privacyAgreement != null) {
                return privacyAgreement;
            }
        }
        return "";
    }

    public final void checkInitialized() {
        if (paste == null) {
            // An unset paste is reported as IllegalArgumentException.
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
    }

    public final void setPaste(IPaste paste) {
        // Assigns the static field; passing null returns the SDK to the unset state in which the
        // checked methods throw.
        this.paste = paste;
    }
}
