package app.core.api.client.callback.provider;

import app.core.network.ApiClient;

/** Hands out the app's one ApiClient. */
public final class ClientProvider {

    public static final ClientProvider INSTANCE = new ClientProvider();

    public ApiClient get() {
        return ApiClient.companion.getOrCreate();
    }
}
