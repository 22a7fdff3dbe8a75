package app.core.api.client.callback.factory;

import android.content.Context;

import app.config.core.ServerConfig;
import app.core.network.ClientConfig;
import app.core.network.ClientConfigInitializer;

/** Sets up the app's ApiClient (once): its base URL is the server address of the settings. */
public final class ClientModule {

    public static final ClientModule INSTANCE = new ClientModule();

    public ClientConfig create(Context context) {
        ClientConfig config = ClientConfig.Builder.INSTANCE.url(ServerConfig.getInstance(context).getServerHost()).build();
        ClientConfigInitializer.INSTANCE.install(config);
        return config;
    }
}
