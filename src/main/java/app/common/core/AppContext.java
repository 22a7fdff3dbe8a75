package app.common.core;

/** The running app as the device-id helper sees it. */
public final class AppContext {

    private AppContext() {
    }

    /** The app's build number, which sets each build's device ids apart. */
    public static int getBuildSeed() {
        return app.device.AppContext.getBuildNumber();
    }

    /** The app's brand, which tells its builds for other markets apart. */
    public static String getAppTag() {
        return app.paste.api.PasteSdk.instance.getBrand();
    }
}
