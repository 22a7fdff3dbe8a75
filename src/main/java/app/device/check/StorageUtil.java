package app.device.check;

/** Holds the callback told when a stored switch value changes. */
public final class StorageUtil {

    public interface Callback2 {
        void notifyUpdate(String configKey);
    }

    public static volatile Callback2 callback;

    private StorageUtil() {
    }

    public static void setCallback(Callback2 target) {
        callback = target;
    }
}
