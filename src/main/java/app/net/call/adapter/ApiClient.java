/*
 * Chooses the Retrofit instance for one request. buildRequest starts from the shared Retrofit and
 * OkHttpClient held by the core network ApiClient singleton. When the config carries a non-empty
 * body map, it copies the client, puts a HeaderInterceptor for that config first, adds a network
 * interceptor that sets a fixed header, and rebuilds Retrofit around that client. Otherwise the
 * shared Retrofit is returned unchanged, and the same fallback applies when the shared client is
 * missing.
 */
package app.net.call.adapter;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;

import app.strings.StringDecoder;

import app.core.net.request.RequestConfig;
import app.base.network.interceptor.HeaderInterceptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 重建网络请求配置
 */
public final class ApiClient {

    /**
     * A single static holder, through which callers reach buildRequest.
     */
    public final static Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * 创建单次网络请求配置
         *
         * @param config 回调函数
         */

        public final Retrofit buildRequest(RequestConfig<?> config) {
            Intrinsics.checkNotNullParameter(config, StringDecoder.decode(""));

            Retrofit retrofit = app.core.network.ApiClient.companion.getOrCreate().getRetrofit();
            RequestConfig.Headers headers = config.getParams().getHeaders();
            RequestConfig.RequestParams body = config.getParams().getBody();
            OkHttpClient client = null;

            if (headers != null) {
                headers.validate();
                throw null;
            }

            // Only a body with at least one map entry leads to a per-request client; a null body,
            // a null map or an empty map keeps the shared Retrofit.
            boolean urlControl = body != null && (body.getMap() != null && !body.getMap().isEmpty());
            Retrofit.Builder builder = null;

            if (urlControl) {
                client = app.core.network.ApiClient.companion.getOrCreate().getClient();

                // newBuilder copies the shared client's configuration, so the interceptors added
                // below change only this request's client and leave the shared one as it was.
                OkHttpClient.Builder builder1 = (client != null) ? client.newBuilder() : null;

                if (urlControl && builder1 != null) {
                    List<Interceptor> interceptors = builder1.interceptors();
                    if (interceptors != null) {
                        // Index 0 makes HeaderInterceptor run before every application interceptor
                        // already on the shared client.
                        interceptors.add(0, new HeaderInterceptor(config));
                    }
                }
                if (builder1 != null) {
                    builder1.addNetworkInterceptor(new Interceptor() {
                        @Override
                        public final Response intercept(Chain chain) throws IOException {
                            Intrinsics.checkNotNullParameter(chain, StringDecoder.decode(""));
                            Request.Builder builder = chain.request().newBuilder();

                            builder.header(StringDecoder.decode(""), StringDecoder.decode(""));

                            return chain.proceed(builder.build());
                        }
                    });
                }

                OkHttpClient client1 = null;

                if (builder1 != null) {
                    client1 = builder1.build();
                }

                if (client1 != null) {
                    builder = retrofit.newBuilder();
                    builder.client(client1);
                }
            }

            Retrofit ret;

            // builder is set only after a derived client was built, so a null builder means
            // falling back to the shared Retrofit.
            if (builder != null) {
                ret = builder.build();
            } else {
                ret = null;
            }

            if (ret != null) {
                return ret;
            }

            return retrofit;
        }
    }
}
