package app.download.core;

/** Which content types are streamed at a limited speed (audio and video). */
public final class ConnectivityUtils {

    private ConnectivityUtils() {
    }

    public static boolean isTarget(String mimeType) {
        return mimeType != null && (mimeType.startsWith("audio/") || mimeType.startsWith("video/"));
    }
}
