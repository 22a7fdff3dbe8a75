package app.base.context;

import android.app.Application;

import app.appcontext.ApplicationProvider;
import app.switches.ConfigFacade;

/** The running application as the splash sees it, and whether it must ask for its permissions. */
public final class AppContext {

    /** Remote switch: 1 = the splash asks for the storage permissions before it goes on. */
    public static final String PERMISSION_REQUIRED = "permission_required";

    private AppContext() {
    }

    public static Application getApplication() {
        return ApplicationProvider.getCurrentApplication();
    }

    public static boolean isRequired() {
        return ConfigFacade.ACCESSOR.getInt(PERMISSION_REQUIRED, 0) == 1;
    }
}
