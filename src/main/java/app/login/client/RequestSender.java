/*
 * Sends account login requests. Each send method takes a new builder from RequestManager for the
 * stored context and gives it a base URL, the value 17, a form body from FormBodyFactory, the
 * caller's callback, a parser for one login type and a fetcher or loader, sometimes with
 * interceptors, then executes it. The parser from parser(type) turns the answer text into an
 * AccountRecord through AccountQuery and the headers SessionStore holds, and throws TaskException
 * -4113 when that yields nothing. Four methods refuse empty input by reporting -4113 to the
 * callback without sending, and most add SessionResponseInterceptor only when one string argument
 * differs from a decoded constant.
 */
package app.login.client;

import android.content.Context;
import android.text.TextUtils;
import org.json.JSONException;
import org.json.JSONObject;

import app.login.sdk.account.query.AccountQuery;
import app.login.wechat.auth.RequestManager;
import app.login.wechat.auth.TaskException;
import app.login.wechat.auth.callback.ThrowingFetcher;
import app.network.form.SessionStore;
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

    /**
     * This context is passed to every builder, fetcher, interceptor and query this class creates.
     * It is public, so callers can replace it after construction, and later requests then use the
     * new one.
     */
    public Context appContext;

    public RequestSender(Context context) {
        appContext = context;
    }

    /** Reads the account server's answer into the account of the given login type. */
    public ThrowingFetcher<AccountRecord> parser(final int type) {
        return new ThrowingFetcher<AccountRecord>() {
            @Override
            public AccountRecord fetch(boolean forceReturnSource, String text) throws TaskException {
                // forceReturnSource is never read. A JSONException is caught and ignored, so
                // malformed text and a null result from AccountQuery both end in the same -4113
                // exception, which carries the raw answer text.
                AccountRecord record = null;
                try {
                    // Headers are read from SessionStore when the answer is parsed, not when the
                    // request is built, so they reflect whatever the store holds at that moment.
                    record = AccountQuery.fromJson(appContext, new JSONObject(text), SessionStore.getInstance().getHeaders(), type);
                } catch (JSONException ignored) {
                }
                if (record == null) {
                    throw new TaskException(-4113, text);
                }
                return record;
            }
        };
    }

    /**
     * Looks up the stored account through AccountQuery and returns -1 when there is none, so
     * callers get a type even with no account.
     */
    public int currentType() {
        AccountRecord current = AccountQuery.queryAccount(appContext);
        return current == null ? -1 : current.accountType;
    }

    /**
     * Body, parser and token all use type 11. SessionResponseInterceptor is added only when the
     * code differs from the decoded constant.
     */
    public void sendCodeRequest(String code, Callback2<AccountRecord> callback) {
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildCodeRequest(appContext, code));
        builder.set(callback);
        builder.set(parser(11));
        builder.set(new TokenFetcher(appContext, 11));
        if (!StringDecoder.decode("").equals(code)) {
            builder.set(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    /**
     * This is the only request sent to the API base URL. It takes no caller input, and it adds
     * signing and header caching but no SessionResponseInterceptor.
     */
    public void sendDefaultRequest(Callback2<AccountRecord> callback) {
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getApiBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildEmptyRequest(appContext));
        builder.set(callback);
        // currentType() runs now, while building, so the parser's type is fixed before sending.
        // With no stored account the parser gets -1.
        builder.set(parser(currentType()));
        builder.set(new ExtraInfoFetcher(appContext));
        builder.set(new SignInterceptor(appContext));
        builder.set(new HeaderCacheInterceptor(appContext));
        builder.build().execute();
    }

    /**
     * type selects both the form body and the parser. RemoteConfigLoader takes the place of
     * TokenFetcher, and no SignInterceptor is added.
     */
    public void sendSignedRequest(String key, int type, String tag, String data, Callback2<AccountRecord> callback) {
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildSignedRequest(appContext, type, key, tag, data));
        builder.set(callback);
        builder.set(parser(type));
        builder.set(new RemoteConfigLoader(appContext));
        if (!StringDecoder.decode("").equals(tag)) {
            builder.set(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    public void sendType14Request(String data, String tag, Callback2<AccountRecord> callback) {
        // Null or empty data stops here. A non-null callback receives -4113, and no request is
        // built in either case.
        if (TextUtils.isEmpty(data)) {
            if (callback != null) {
                callback.onError(-4113, StringDecoder.decode(""));
                return;
            }
            return;
        }
        String str = tag;
        // An empty tag is replaced by the same decoded constant that hasData is then tested
        // against, and the body is built from that replacement.
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode("");
        }
        boolean hasData = !StringDecoder.decode("").equals(str);
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildType14Request(appContext, data, str));
        builder.set(callback);
        builder.set(parser(14));
        builder.set(new TokenFetcher(appContext, 14));
        builder.set(new SignInterceptor(appContext));
        // hasData was computed before the builder was made, from the tag after any replacement.
        if (hasData) {
            builder.set(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    /**
     * Follows the same steps as sendType14Request, but uses the type-15 body, parser and token.
     */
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
        builder.set(callback);
        builder.set(parser(15));
        builder.set(new TokenFetcher(appContext, 15));
        builder.set(new SignInterceptor(appContext));
        if (hasData) {
            builder.set(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    public void sendTypedRequest(String data, int type, Callback2<AccountRecord> callback) {
        // This empty-data check matches the other validated senders.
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
        builder.set(callback);
        builder.set(parser(type));
        builder.set(new TokenFetcher(appContext, type));
        builder.set(new SignInterceptor(appContext));
        // Unlike the senders that take a tag, this one always adds SessionResponseInterceptor.
        builder.set(new SessionResponseInterceptor(appContext));
        builder.build().execute();
    }

    public void sendFlaggedRequest(String name, int type, String data, String extra, Callback2<AccountRecord> callback) {
        // Login state is read once, before the body is built. The same value sets the body's flag
        // and chooses the fetcher below, so the two always agree even if the state changes
        // mid-call.
        boolean loggedIn = AccountSdk.getLoginListener().isLoggedIn();
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildFlaggedRequest(appContext, type, name, data, extra, loggedIn));
        builder.set(callback);
        builder.set(parser(type));
        // Logged-in users get a token for the request type, others the remote config loader
        builder.set(loggedIn
                ? new TokenFetcher(appContext, type)
                : new RemoteConfigLoader(appContext));
        // In this method the data argument, not extra, decides whether the interceptor is added.
        if (!StringDecoder.decode("").equals(data)) {
            builder.set(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    /**
     * There is no input check here. flag only reaches the body, while extra decides whether
     * SessionResponseInterceptor is added.
     */
    public void sendOptionalRequest(String name, boolean flag, int type, String extra, Callback2<AccountRecord> callback) {
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildOptionalRequest(appContext, type, name, flag, extra));
        builder.set(callback);
        builder.set(parser(type));
        builder.set(new TokenFetcher(appContext, type));
        builder.set(new SignInterceptor(appContext));
        if (!StringDecoder.decode("").equals(extra)) {
            builder.set(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }

    public void sendNameRequest(String name, String data, Callback2<AccountRecord> callback) {
        // This sender checks name rather than data, and reports an empty name to the callback the
        // same way as the others.
        if (TextUtils.isEmpty(name)) {
            if (callback != null) {
                callback.onError(-4113, StringDecoder.decode(""));
                return;
            }
            return;
        }
        String str = data;
        // Empty data is replaced by the decoded constant, which turns hasData off for the
        // interceptor check below.
        if (TextUtils.isEmpty(str)) {
            str = StringDecoder.decode("");
        }
        boolean hasData = !StringDecoder.decode("").equals(str);
        RequestBuilder builder = RequestManager.with(appContext).newBuilder();
        builder.set(FormBodyFactory.getAltBaseUrl(appContext));
        builder.set(17);
        builder.set(FormBodyFactory.buildTimestampedRequest(appContext, name, str));
        builder.set(callback);
        // Parser and token always use type 3, whatever the name or data.
        builder.set(parser(3));
        builder.set(new TokenFetcher(appContext, 3));
        builder.set(new SignInterceptor(appContext));
        if (hasData) {
            builder.set(new SessionResponseInterceptor(appContext));
        }
        builder.build().execute();
    }
}
