package app.core.network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import u131ud6.u131u131ueeu131_2;
import u131ud6.u131uc6.uc6uee.ud6u131uc6_2;
import u131ud6.ue7ue7uc6ueeud6_2;

import app.base.network.interceptor.LoggingInterceptor;
import app.strings.StringDecoder;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ud6ue7uc6uc6_2;
import ue7ue7ue7ueeuc6ueeud6.ue7uee_2;

public final class ApiClient {
    public final u131u131ueeu131_2 getRetrofitInstance() {
        return getRetrofit();
    }

    public final ClientSettings getSettings() {
        return settings;
    }

    public final void setBaseUrl(String url) {
        ud6ue7uc6uc6_2.îÖÆîç(url, StringDecoder.decode(""));
        this.url = url;
    }

    public final void setClient(OkHttpClient client) {
        this.client = client;
    }

    public final void setPreferredProtocols(List<ue7ue7uc6ueeud6_2.uc6ue7uc6uee> protocols) {
        this.protocols = protocols;
    }

    public final void setSettings(ClientSettings settings) {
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

        public Companion(ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ue7ue7uc6ueeud6_2 marker) {
            this();
        }
    }

    public final u131u131ueeu131_2 getRetrofit() {
        Object value = this.lazyRetrofit.getValue();
        ud6ue7uc6uc6_2.Æî(value, StringDecoder.decode(""));
        return (u131u131ueeu131_2) value;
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
    public List<ue7ue7uc6ueeud6_2.uc6ue7uc6uee> protocols;
    public ClientSettings settings;
    public final ue7ue7ue7ueeuc6ueeud6.ue7ue7uc6ueeud6_2 lazyRetrofit;
    public static volatile ApiClient instance;

    public ApiClient() {
        // The instance is built on first use from the settings present at that time.
        this.lazyRetrofit = ue7uee_2.ÆçÆî(
                new ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.uc6ue7uc6uee<u131u131ueeu131_2>() {
            @Override
            public final u131u131ueeu131_2 invoke() {
                u131u131ueeu131_2.uc6uee builder = new u131u131ueeu131_2.uc6uee();
                String baseUrl = ApiClient.this.url;
                if (baseUrl == null) {
                    ud6ue7uc6uc6_2.ÆÖ(StringDecoder.decode(""));
                    throw null;
                }
                builder.ÆçÆî(baseUrl);
                ApiClient.this.setClient(ApiClient.this.client == null ? new OkHttpClient.Builder().build() : ApiClient.this.client);
                OkHttpClient okHttpClient = ApiClient.this.client;
                ud6ue7uc6uc6_2.ÆçÆî(okHttpClient);
                OkHttpClient.Builder newBuilder = okHttpClient.newBuilder();
                for (Interceptor interceptor : ApiClient.this.interceptors) {
                    newBuilder.addInterceptor(interceptor);
                }
                newBuilder.addInterceptor(new LoggingInterceptor());
                ApiClient.this.setClient(newBuilder.build());
                builder.ÆçÆî((Call.Factory) ApiClient.this.client);
                List<ue7ue7uc6ueeud6_2.uc6ue7uc6uee> factories = ApiClient.this.protocols;
                if (factories != null) {
                    for (ue7ue7uc6ueeud6_2.uc6ue7uc6uee factory : factories) {
                        builder.ÆçÆî(factory);
                    }
                }
                builder.ÆçÆî(ud6u131uc6_2.ÆçÆî());
                builder.ÆçÆî(u131ud6.u131uc6.uc6ue7uc6uee.uc6ue7uc6uee.ÆçÆî());
                return builder.ÆçÆî();
            }
        });
    }
}
