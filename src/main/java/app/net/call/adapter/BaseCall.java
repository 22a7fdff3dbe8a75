/*
 * Base for single-use requests. enqueue stores the config, resolves a Retrofit through
 * ApiClient.Companion.buildRequest, and hands off to the subclass's startCall. startCall reads the
 * raw Retrofit Call that lazyCall creates through createRawCall on first access.
 */
package app.net.call.adapter;

import app.net.call.ApiCall;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.strings.StringDecoder;

import app.core.net.request.RequestConfig;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseCall<T> implements ApiCall<T> {
    /**
     * Evaluated once, on the first getRawCall. It prefers the Retrofit stored by enqueue and
     * rebuilds one from the callback only when request is null, as it is after cancel.
     */
    public final Lazy<Call<T>> lazyCall = LazyKt.lazy(new Function0() {
        @Override
        public final Object invoke() {
            final BaseCall<T> this_ = BaseCall.this;
            Retrofit retrofit = getRequest(this_);

            if (retrofit == null) {
                retrofit = ApiClient.Companion.buildRequest(this_.getCallback());
            }

            return this_.createRawCall(retrofit);
        }
    });

    public abstract Call<T> createRawCall(Retrofit req);

    public RequestConfig<T> callback;
    public Retrofit request;

    public static final Retrofit getRequest(BaseCall baseCall) {
        return baseCall.request;
    }

    public abstract void startCall();

    @Override
    public void enqueue(RequestConfig<T> config) {
        Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));

        // The callback must be set before startCall, because the lazy call and the result handlers
        // both read it through getCallback.
        this.setCallback(config);
        this.request = ApiClient.Companion.buildRequest(config);
        startCall();
    }

    @Override
    public void cancel() {
        // Clearing request first means that a raw call first created inside cancel is built from
        // the callback rather than from the stored Retrofit. Calling cancel before enqueue throws
        // from getCallback.
        this.request = null;
        this.getCallback().cancel();
        Call<T> rawCall = this.getRawCall();
        if (!rawCall.isCanceled()) {
            rawCall.cancel();
        }
    }

    public final Call<T> getRawCall() {
        return lazyCall.getValue();
    }

    public final RequestConfig<T> getCallback() {
        if (callback != null) {
            return callback;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        return null;
    }

    public final void setCallback(RequestConfig<T> callback) {
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(""));
        this.callback = callback;
    }
}
