/*
 * Holds connection options copied from a Builder at construction. The Builder's fields are static,
 * so every Builder, including INSTANCE, writes to and reads from the same shared values, and build
 * copies them into a new ClientConfig. Only the URL has a fluent setter; client and settings stay
 * null and protocols stays the shared list unless the static fields are assigned directly.
 */
package app.core.network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;

public final class ClientConfig {
    public final String url;
    public final ClientSettings settings;
    public final OkHttpClient client;
    public final List<Converter.Factory> protocols;

    public ClientConfig(Builder builder) {
        Intrinsics.checkNotNullParameter(builder, StringDecoder.decode(""));
        // getUrl throws if no URL has been set, so build fails until url(...) has been called.
        this.url = builder.getUrl();
        this.client = builder.getClient();
        // The field refers to the Builder's static list itself; nothing here makes a separate
        // copy.
        this.protocols = builder.getProtocols();
        this.settings = builder.getSettings();
    }

    public final String getUrl() {
        return this.url;
    }

    public final List<Converter.Factory> getProtocols() {
        return this.protocols;
    }

    public final ClientSettings getSettings() {
        return this.settings;
    }

    public final OkHttpClient getClient() {
        return this.client;
    }

    public static final class Builder {
        public static String url;
        public static OkHttpClient client;
        /**
         * Starts empty, so a config built without adding factories passes an empty, non-null list
         * to ApiClient.
         */
        public static List<Converter.Factory> protocols = new ArrayList<>();
        public static ClientSettings settings;
        public static final Builder INSTANCE = new Builder();

        public final Builder url(String url) {
            Intrinsics.checkNotNullParameter(url, StringDecoder.decode(""));
            setUrl(url);
            return this;
        }

        public final ClientConfig build() {
            return new ClientConfig(this);
        }

        public final String getUrl() {
            String str = url;
            if (str == null) {
                // the url has to be set before it is read
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return str;
        }

        public final void setUrl(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            url = str;
        }

        public final OkHttpClient getClient() {
            return client;
        }

        public final List<Converter.Factory> getProtocols() {
            return protocols;
        }

        public final ClientSettings getSettings() {
            return settings;
        }
    }
}
