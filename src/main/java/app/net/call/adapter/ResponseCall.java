/*
 * Starts a request by enqueueing the lazily created raw call with a CallbackAdapter, which
 * forwards results to the stored RequestConfig callbacks.
 */
package app.net.call.adapter;

import retrofit2.Call;

import app.strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResponseCall<T> extends BaseCall<T> {

    @Override
    public void startCall() {

        // getRawCall triggers lazyCall on first use, so createRawCall runs here, after enqueue has
        // already set the callback and the request.
        Call<T> rawCall = getRawCall();

        rawCall.enqueue(new CallbackAdapter<>(new Function2<Call<T>, T, Unit>() {
            @Override
            public Unit invoke(Call<T> tCall, T response) {
                Intrinsics.checkNotNullParameter(tCall, StringDecoder.decode(""));
                getCallback().onSuccess(response);
                return Unit.INSTANCE;
            }
        }, new Function3<Call<T>, Integer, String, Unit>() {
            @Override
            public Unit invoke(Call<T> tCall, Integer code, String msg) {
                Intrinsics.checkNotNullParameter(tCall, StringDecoder.decode(""));
                Intrinsics.checkNotNullParameter(msg, StringDecoder.decode(""));
                // The Retrofit Call is not passed on; onError gets null, plus the code and message
                // produced by CallbackAdapter.
                getCallback().onError(null, code, msg);
                return Unit.INSTANCE;
            }
        }));
    }
}
