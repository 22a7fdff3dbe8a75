package app.download.core;

import android.content.Context;

/** The downloader's switches: {@code enabled} lets a file take the extension of the type its server answers. */
public final class ConfigManager {

    private static ConfigManager instance;

    public final boolean enabled;

    private ConfigManager(boolean enabled) {
        this.enabled = enabled;
    }

    public static synchronized ConfigManager load(Context context) {
        if (instance == null) {
            instance = new ConfigManager(true);
        }
        return instance;
    }
}
