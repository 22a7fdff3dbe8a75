package core.messaging.bridge;

import android.os.Bundle;

import app.preload.BinderFactory;

/** Hands event bundles to the statistics part. */
public final class AppContext {

    public static void sendBundle(String target, int what, Bundle bundle) {
        BinderFactory.createTask(target).report(what, bundle);
    }
}
