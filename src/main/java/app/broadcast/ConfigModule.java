package app.broadcast;

import android.content.Context;

/** A part of the config dispatch, made for the app's context (BroadcastManager.findModule). */
public class ConfigModule {

    public final Context context;

    public ConfigModule(Context context) {
        this.context = context;
    }
}
