/*
 * Subclasses supply execute, which turns a Retrofit into a raw Call. createCall wraps that in a
 * new ResponseCall on each invocation, so each ApiCall gets its own lazy call.
 */
package app.net.call.adapter;

import app.net.call.ApiCall;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.strings.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public abstract class ResponseFactory<T> {

    public ApiCall<T> createCall() {
        return new ResponseCall<T>() {
            @Override
            public Call<T> createRawCall(Retrofit req) {
                Intrinsics.checkNotNullParameter(req, StringDecoder.decode(""));
                return execute(req);
            }
        };
    }

    public abstract Call<T> execute(Retrofit retrofit);
}
