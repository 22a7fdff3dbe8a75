/*
 * Adapts Retrofit's Callback into two functions. Transport failures and non-200 responses go to
 * onError with an integer code and a non-null message, while a 200 response passes its body to
 * onSuccess.
 */
package app.net.call.adapter;

import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 请求回调适配器，将请求回调结果传递给外部使用
 */
public final class CallbackAdapter<T> implements Callback<T> {
    public final Function2<Call<T>, T, Unit> onSuccess;
    public final Function3<Call<T>, Integer, String, Unit> onError;

    static {
        new Companion(null);
    }

    public CallbackAdapter(Function2<? super Call<T>, ? super T, Unit> success, Function3<?
            super Call<T>, ? super Integer, ? super String, Unit>
            error) {
        Intrinsics.checkNotNullParameter(success, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(error, StringDecoder.decode(""));

        // Unchecked casts give the wildcard-typed parameters the exact field types; the functions
        // are invoked only with a Call, a body, an Integer code and a String.
        this.onSuccess = (Function2<Call<T>, T, Unit>) (Function2) success;
        this.onError = (Function3<Call<T>, Integer, String, Unit>) (Function3) error;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(t, StringDecoder.decode(""));

        // Timeouts are reported as code 3 and any other throwable as -1000. A null exception
        // message becomes an empty string, so onError is never passed null.
        if (t instanceof SocketTimeoutException) {
            onError.invoke(call, 3, t.getMessage() == null ? "" : t.getMessage());
        } else {
            onError.invoke(call, -1000, t.getMessage() == null ? "" : t.getMessage());
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        Intrinsics.checkNotNullParameter(call, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(response, StringDecoder.decode(""));

        final int code = response.code();

        // Only exactly 200 counts as success, so 201 or 204 also go to onError. For example, a 404
        // calls onError(call, 404, response message).
        if (200 == code) {
            onSuccess.invoke(call, response.body());
        } else {
            String message = response.message();
            Intrinsics.checkNotNullExpressionValue(message, StringDecoder.decode(""));
            onError.invoke(call, code, message);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
