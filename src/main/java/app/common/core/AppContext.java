package app.common.core;

/** The running app as the device-id helper sees it. */
public final class AppContext {

    private AppContext() {
    }

    /** The app's build number, which sets each build's device ids apart. */
    public static int getBuildSeed() {
        return app.device.AppContext.getBuildNumber();
    }
}
