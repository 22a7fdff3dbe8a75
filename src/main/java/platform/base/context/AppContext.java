package platform.base.context;

import android.content.Context;

import app.appcontext.ApplicationProvider;

/** The running application. */
public final class AppContext {

    public static Context getContext() {
        return ApplicationProvider.getCurrentApplication();
    }
}
