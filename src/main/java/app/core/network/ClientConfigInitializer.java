/*
 * Copies a ClientConfig onto the shared ApiClient, guarded by a static AtomicBoolean flag. install
 * fetches or creates the singleton, applies url, client, protocols and settings, then sets the
 * flag; later calls return without change.
 */
package app.core.network;

import java.util.concurrent.atomic.AtomicBoolean;

import app.strings.StringDecoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClientConfigInitializer {

    public static final class Installer {
        // Applies the config to the shared client only once.
        public final void install(ClientConfig config) {
            Intrinsics.checkNotNullParameter(config, StringDecoder.decode("BA0BewUGE1EN"));
            if (ClientConfigInitializer.getInstalled().get()) {
                return;
            }
            ApiClient apiClient = ApiClient.companion.getOrCreate();
            apiClient.setBaseUrl(config.getUrl());
            apiClient.setClient(config.getClient());
            apiClient.setPreferredProtocols(config.getProtocols());
            apiClient.setSettings(config.getSettings());
            // The flag is set only after every setter has returned, so if one throws, a later
            // install call tries again.
            ClientConfigInitializer.getInstalled().set(true);
        }

        public Installer() {
        }

        public Installer(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final AtomicBoolean getInstalled() {
        return installed;
    }

    public static final Installer INSTANCE = new Installer(null);

    public static AtomicBoolean installed = new AtomicBoolean(false);
}
