package app.login.wechat.auth;

import android.content.Context;

import app.login.wechat.auth.callback.RequestBuilder;

/** Hands out a builder of a new account request (an HttpTask) for a context. */
public final class RequestManager {

    private final Context context;

    private RequestManager(Context context) {
        this.context = context;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public RequestBuilder newBuilder() {
        return new HttpTask(context).builder();
    }
}
