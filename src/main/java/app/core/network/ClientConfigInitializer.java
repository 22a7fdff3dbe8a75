package app.core.network;

import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.StringDecoder;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ud6ue7uc6uc6_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ue7ue7uc6ueeud6_2;

public final class ClientConfigInitializer {

    public static final class Installer {
        // Applies the config to the shared client only once.
        public final void install(ClientConfig config) {
            ud6ue7uc6uc6_2.îÖÆîç(config, StringDecoder.decode("BA0BewUGE1EN"));
            if (ClientConfigInitializer.getInstalled().get()) {
                return;
            }
            ApiClient apiClient = ApiClient.companion.getOrCreate();
            apiClient.setBaseUrl(config.getUrl());
            apiClient.setClient(config.getClient());
            apiClient.setPreferredProtocols(config.getProtocols());
            apiClient.setSettings(config.getSettings());
            ClientConfigInitializer.getInstalled().set(true);
        }

        public Installer() {
        }

        public Installer(ue7ue7uc6ueeud6_2 marker) {
            this();
        }
    }

    public static final AtomicBoolean getInstalled() {
        return installed;
    }

    public static final Installer INSTANCE = new Installer(null);

    public static AtomicBoolean installed = new AtomicBoolean(false);
}
