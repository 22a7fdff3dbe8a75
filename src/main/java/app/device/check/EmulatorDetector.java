package app.device.check;

import android.content.Context;
import android.os.Build;

import app.migration.AppStorage;

/** Tells an emulator from a device by its build fields; the answer is kept for the start's later parts. */
public final class EmulatorDetector {

    public static final String KEY = "emulator";

    private EmulatorDetector() {
    }

    public static boolean detect(Context context) {
        boolean emulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.PRODUCT.contains("sdk");
        AppStorage.putLong(KEY, emulator ? 1L : 0L);
        return emulator;
    }
}
