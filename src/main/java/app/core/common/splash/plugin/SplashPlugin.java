package app.core.common.splash.plugin;

import android.content.Context;

import app.broadcast.BroadcastManager;
import app.paste.api.service.SdkModule;

/**
 * The splash's part of the start: starts the remote switches (BroadcastManager), which fetch the remote
 * config whose status the splash waits for.
 */
public final class SplashPlugin implements SdkModule {

    @Override
    public void init(Context context) {
        BroadcastManager.init(null);
    }
}
