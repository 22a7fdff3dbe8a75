/*
 * Keeps one process-wide Retrofit setup, created through Companion.getOrCreate, whose setters
 * store a base URL, an OkHttp client, extra converter factories and settings. The Retrofit
 * instance is built lazily on the first getRetrofit call, so the setters must run before that;
 * once it is built, later changes to url, client or protocols do not reach it. The build copies
 * the stored client, adds the interceptors list plus a LoggingInterceptor, and stores the extended
 * client back.
 */
package app.core.network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.Converter;

import app.base.network.interceptor.LoggingInterceptor;
import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ApiClient {
    public final Retrofit getRetrofitInstance() {
        return getRetrofit();
    }

    public final ClientSettings getSettings() {
        return settings;
    }

    public final void setBaseUrl(String url) {
        // Rejects a null url before storing it; the value is read only when the Retrofit instance
        // is first built.
        Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
        this.url = url;
    }

    public final void setClient(OkHttpClient client) {
        this.client = client;
    }

    public final void setPreferredProtocols(List<Converter.Factory> protocols) {
        this.protocols = protocols;
    }

    public final void setSettings(ClientSettings settings) {
        // A null argument leaves the current settings unchanged, so settings cannot be cleared
        // through this setter.
        if (settings != null) {
            this.settings = settings;
        }
    }

    public final OkHttpClient getClient() {
        return this.client;
    }

    public static final class Companion {
        public final ApiClient getOrCreate() {
            ApiClient apiClient = ApiClient.getInstance();
            if (apiClient == null) {
                // The second check under the Companion lock stops two threads that both saw null
                // from each creating an instance; the volatile instance field makes the stored
                // object visible to other threads.
                synchronized (this) {
                    apiClient = ApiClient.getInstance();
                    if (apiClient == null) {
                        apiClient = new ApiClient();
                        ApiClient.Companion companion = ApiClient.companion;
                        ApiClient.setInstance(apiClient);
                    }
                }
            }
            return apiClient;
        }

        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public final Retrofit getRetrofit() {
        Object value = this.lazyRetrofit.getValue();
        Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
        return (Retrofit) value;
    }

    public static final ApiClient getInstance() {
        return instance;
    }

    public static final void setInstance(ApiClient apiClient) {
        instance = apiClient;
    }

    public static final Companion companion = new Companion(null);
    public List<Interceptor> interceptors = new ArrayList<>();
    public String url;
    public OkHttpClient client;
    public List<Converter.Factory> protocols;
    public ClientSettings settings;
    public final kotlin.Lazy lazyRetrofit;
    public static volatile ApiClient instance;

    public ApiClient() {
        // The instance is built on first use from the settings present at that time.
        this.lazyRetrofit = LazyKt.lazy(
                new kotlin.jvm.functions.Function0<Retrofit>() {
            @Override
            public final Retrofit invoke() {
                Retrofit.Builder builder = new Retrofit.Builder();
                String baseUrl = ApiClient.this.url;
                // If no base URL was set before the first getRetrofit call, building fails here
                // with an exception instead of producing a Retrofit.
                if (baseUrl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                    throw null;
                }
                builder.baseUrl(baseUrl);
                // Falls back to a default OkHttpClient when none was supplied; newBuilder then
                // derives a builder from it, so the interceptors below are added on top of the
                // caller's client configuration.
                ApiClient.this.setClient(ApiClient.this.client == null ? new OkHttpClient.Builder().build() : ApiClient.this.client);
                OkHttpClient okHttpClient = ApiClient.this.client;
                Intrinsics.checkNotNull(okHttpClient);
                OkHttpClient.Builder newBuilder = okHttpClient.newBuilder();
                for (Interceptor interceptor : ApiClient.this.interceptors) {
                    newBuilder.addInterceptor(interceptor);
                }
                // LoggingInterceptor is added after the caller's interceptors, so it runs after
                // them in the application interceptor chain.
                newBuilder.addInterceptor(new LoggingInterceptor());
                // The extended client replaces the stored one, so getClient returns it after the
                // first build.
                ApiClient.this.setClient(newBuilder.build());
                builder.callFactory((Call.Factory) ApiClient.this.client);
                List<Converter.Factory> factories = ApiClient.this.protocols;
                if (factories != null) {
                    for (Converter.Factory factory : factories) {
                        builder.addConverterFactory(factory);
                    }
                }
                // Retrofit consults converter factories in the order they were added, so factories
                // from protocols take precedence over scalars, and scalars over Gson.
                builder.addConverterFactory(ScalarsConverterFactory.create());
                builder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create());
                return builder.build();
            }
        });
    }
}
