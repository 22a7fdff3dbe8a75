package startup;

/** Flags of the splash: whether the server status was had before the splash went on. */
public final class SplashFlags {

    public static volatile boolean isLoaded;

    private SplashFlags() {
    }
}
