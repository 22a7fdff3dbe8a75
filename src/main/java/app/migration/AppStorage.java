package app.migration;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.appcontext.ApplicationProvider;

/** The app-wide flags kept across starts (the startup tasks' done marks, counters), in the preferences file "app_storage". */
public final class AppStorage {

    public static final String STORE = "app_storage";

    private AppStorage() {
    }

    static SharedPreferences prefs() {
        Application app = ApplicationProvider.getCurrentApplication();
        return app == null ? null : app.getSharedPreferences(STORE, Context.MODE_PRIVATE);
    }

    public static void putLong(String key, long value) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(key, value).apply();
        }
    }

    public static long getLong(String key, long defValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defValue : prefs.getLong(key, defValue);
    }

    public static boolean contains(String key) {
        SharedPreferences prefs = prefs();
        return prefs != null && prefs.contains(key);
    }
}
