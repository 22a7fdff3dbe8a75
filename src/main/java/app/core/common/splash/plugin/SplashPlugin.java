package app.core.common.splash.plugin;

import android.content.Context;

import app.config.settings.ConfigManager;
import app.paste.api.service.SdkModule;

/** The splash's part of the start: fetches the remote config whose status the splash waits for. */
public final class SplashPlugin implements SdkModule {

    @Override
    public void init(Context context) {
        ConfigManager.startUpdate(null);
    }
}
