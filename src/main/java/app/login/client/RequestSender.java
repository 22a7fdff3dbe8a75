package app.login.client;

import android.content.Context;
import android.text.TextUtils;
import app.login.wechat.auth.RequestManager;
import app.login.wechat.auth.callback.Callback2;
import app.login.wechat.auth.callback.RequestBuilder;
import app.account.login.AccountSdk;
import app.network.form.ExtraInfoFetcher;
import app.network.form.FormBodyFactory;
import app.network.form.HeaderCacheInterceptor;
import app.network.form.SessionResponseInterceptor;
import app.network.form.SignInterceptor;
import app.network.form.TokenFetcher;
import app.config.remote.RemoteConfigLoader;
import app.account.core.client.data.AccountRecord;
import app.strings.StringDecoder;

/**
 * Builds account requests with their form body and interceptors and executes them.
 */
public class RequestSender {

    public Context appContext;

    public RequestSender(Context context) {
        appContext = context;
    }

    public void sendCodeRequest(String code, Callback2<AccountRecord> callback) {
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildCodeRequest(appContext, code));
        builder.setCallback(callback);
        builder.addInterceptor(new TokenFetcher(appContext, 11));
        if (!StringDecoder.decode("").equals(code)) {
            builder.addInterceptor(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    public void sendDefaultRequest(Callback2<AccountRecord> callback) {
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getApiBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildEmptyRequest(appContext));
        builder.setCallback(callback);
        builder.addInterceptor(new ExtraInfoFetcher(appContext));
        builder.addInterceptor(new SignInterceptor(appContext));
        builder.addInterceptor(new HeaderCacheInterceptor(appContext));
        builder.build().execute();
    }

    public void sendSignedRequest(String key, int type, String tag, String data, Callback2<AccountRecord> callback) {
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildSignedRequest(appContext, type, key, tag, data));
        builder.setCallback(callback);
        builder.addInterceptor(new RemoteConfigLoader(appContext));
        if (!StringDecoder.decode("").equals(tag)) {
            builder.addInterceptor(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    public void sendType14Request(String data, String tag, Callback2<AccountRecord> callback) {
        if (TextUtils.isEmpty(data)) {
            if (callback != null) {
                callback.onError(-4113, StringDecoder.decode(""));
                return;
            }
            return;
        }
        String str = tag;
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode("");
        }
        boolean hasData = !StringDecoder.decode("").equals(str);
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildType14Request(appContext, data, str));
        builder.setCallback(callback);
        builder.addInterceptor(new TokenFetcher(appContext, 14));
        builder.addInterceptor(new SignInterceptor(appContext));
        if (hasData) {
            builder.addInterceptor(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    public void sendType15Request(String data, String tag, Callback2<AccountRecord> callback) {
        if (TextUtils.isEmpty(data)) {
            if (callback != null) {
                callback.onError(-4113, StringDecoder.decode(""));
                return;
            }
            return;
        }
        String str = tag;
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode("");
        }
        boolean hasData = !StringDecoder.decode("").equals(str);
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildType15Request(appContext, data, str));
        builder.setCallback(callback);
        builder.addInterceptor(new TokenFetcher(appContext, 15));
        builder.addInterceptor(new SignInterceptor(appContext));
        if (hasData) {
            builder.addInterceptor(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    public void sendTypedRequest(String data, int type, Callback2<AccountRecord> callback) {
        if (TextUtils.isEmpty(data)) {
            if (callback != null) {
                callback.onError(-4113, StringDecoder.decode(""));
                return;
            }
            return;
        }
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildTypedRequest(appContext, data, type));
        builder.setCallback(callback);
        builder.addInterceptor(new TokenFetcher(appContext, type));
        builder.addInterceptor(new SignInterceptor(appContext));
        builder.addInterceptor(new SessionResponseInterceptor(appContext));
        builder.build().execute();
    }

    public void sendFlaggedRequest(String name, int type, String data, String extra, Callback2<AccountRecord> callback) {
        boolean loggedIn = AccountSdk.getLoginListener().isLoggedIn();
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildFlaggedRequest(appContext, type, name, data, extra, loggedIn));
        builder.setCallback(callback);
        // Logged-in users get a token for the request type, others the remote config loader
        builder.addInterceptor(loggedIn
                ? new TokenFetcher(appContext, type)
                : new RemoteConfigLoader(appContext));
        if (!StringDecoder.decode("").equals(data)) {
            builder.addInterceptor(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    public void sendOptionalRequest(String name, boolean flag, int type, String extra, Callback2<AccountRecord> callback) {
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildOptionalRequest(appContext, type, name, flag, extra));
        builder.setCallback(callback);
        builder.addInterceptor(new TokenFetcher(appContext, type));
        builder.addInterceptor(new SignInterceptor(appContext));
        if (!StringDecoder.decode("").equals(extra)) {
            builder.addInterceptor(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    public void sendNameRequest(String name, String data, Callback2<AccountRecord> callback) {
        if (TextUtils.isEmpty(name)) {
            if (callback != null) {
                callback.onError(-4113, StringDecoder.decode(""));
                return;
            }
            return;
        }
        String str = data;
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode("");
        }
        boolean hasData = !StringDecoder.decode("").equals(str);
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildTimestampedRequest(appContext, name, str));
        builder.setCallback(callback);
        builder.addInterceptor(new TokenFetcher(appContext, 3));
        builder.addInterceptor(new SignInterceptor(appContext));
        if (hasData) {
            builder.addInterceptor(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }
}
