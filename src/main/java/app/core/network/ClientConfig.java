package app.core.network;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import u131ud6.ue7ue7uc6ueeud6_2;

import app.strings.StringDecoder;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ud6ue7uc6uc6_2;

public final class ClientConfig {
    public final String url;
    public final ClientSettings settings;
    public final OkHttpClient client;
    public final List<ue7ue7uc6ueeud6_2.uc6ue7uc6uee> protocols;

    public ClientConfig(Builder builder) {
        ud6ue7uc6uc6_2.îÖÆîç(builder, StringDecoder.decode(""));
        this.url = builder.getUrl();
        this.client = builder.getClient();
        this.protocols = builder.getProtocols();
        this.settings = builder.getSettings();
    }

    public final String getUrl() {
        return this.url;
    }

    public final List<ue7ue7uc6ueeud6_2.uc6ue7uc6uee> getProtocols() {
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
        public static List<ue7ue7uc6ueeud6_2.uc6ue7uc6uee> protocols = new ArrayList<>();
        public static ClientSettings settings;
        public static final Builder INSTANCE = new Builder();

        public final Builder url(String url) {
            ud6ue7uc6uc6_2.îÖÆîç(url, StringDecoder.decode(""));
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
                ud6ue7uc6uc6_2.ÆÖ(StringDecoder.decode(""));
                throw null;
            }
            return str;
        }

        public final void setUrl(String str) {
            ud6ue7uc6uc6_2.îÖÆîç(str, StringDecoder.decode(""));
            url = str;
        }

        public final OkHttpClient getClient() {
            return client;
        }

        public final List<ue7ue7uc6ueeud6_2.uc6ue7uc6uee> getProtocols() {
            return protocols;
        }

        public final ClientSettings getSettings() {
            return settings;
        }
    }
}
