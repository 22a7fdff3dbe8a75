package engine;

import android.app.Application;

import app.appcontext.ApplicationProvider;

/** Hands the running application to the parts that look it up through ApplicationProvider. */
public final class ContextInitializer {

    private ContextInitializer() {
    }

    public static void initialize(Application application) {
        if (application != null) {
            ApplicationProvider.application = application;
        }
    }
}
