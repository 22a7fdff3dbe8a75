package common.util.env;

import android.app.Application;

import app.appcontext.ApplicationProvider;

/** The running application's own facts. */
public final class AppContext {

    /** The app's label. */
    public static String getAppName() {
        Application app = ApplicationProvider.getCurrentApplication();
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }
}
