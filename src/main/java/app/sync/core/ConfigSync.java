package app.sync.core;

import android.content.Context;

import app.context.AppContext;

/** Keeps what the start was told to collect, for the parts that sync with the server later. */
public final class ConfigSync {

    public static final String STORE = "app.sync.core.ConfigSync";

    private ConfigSync() {
    }

    public static void apply(boolean limited, boolean supported, String version) {
        AppContext.getContext().getSharedPreferences(STORE, Context.MODE_PRIVATE).edit()
                .putBoolean("limited", limited)
                .putBoolean("supported", supported)
                .putString("version", version)
                .apply();
    }
}
