package app.device.check;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import java.util.Locale;

import app.appcontext.ApplicationProvider;

/**
 * The device value kept across starts (read once from the system, then from here), and the device
 * traits that decide which identifiers may be read.
 */
public final class PrefsStore {

    static final String STORE = "device_store";
    static final String KEY_VALUE = "value";

    private PrefsStore() {
    }

    public static String loadValue() {
        Application app = ApplicationProvider.getCurrentApplication();
        return app == null ? "" : app.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(KEY_VALUE, "");
    }

    public static void saveValue(String value) {
        Application app = ApplicationProvider.getCurrentApplication();
        if (app != null) {
            app.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString(KEY_VALUE, value).apply();
        }
    }

    /** Android 10 and later restrict the device's fixed identifiers and the installer query. */
    public static boolean isRestrictedDevice() {
        return Build.VERSION.SDK_INT >= 29;
    }

    /** A Huawei or Honor device (by brand or manufacturer), whose advertising id comes from its own service. */
    public static boolean isBrandOrSuffixMatch() {
        String brand = (Build.BRAND + " " + Build.MANUFACTURER).toLowerCase(Locale.US);
        return brand.contains("huawei") || brand.endsWith("honor") || brand.startsWith("honor");
    }
}
