/*
 * Reads and writes two private preference files: booleans in stats_flags, longs and strings in
 * stats_values, so a flag key never clashes with a value key of the same name.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.device.AppContext;

/**
 * The statistics part's preferences; the named flags are kept apart from the other values.
 */
public class SharedPrefs {

    /**
     * Looked up on each call through the app context; MODE_PRIVATE keeps the file to this app.
     */
    public static SharedPreferences prefs(String name) {
        return AppContext.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static boolean getNamedBoolean(String key, boolean def) {
        return prefs("stats_flags").getBoolean(key, def);
    }

    public static void putNamedBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        prefs("stats_flags").edit().putBoolean(key, value).apply();
    }

    public static long getLongPref(String key, long def) {
        return prefs("stats_values").getLong(key, def);
    }

    public static void putLongPref(String key, long value) {
        prefs("stats_values").edit().putLong(key, value).apply();
    }

    public static String getString(String key, String def) {
        return prefs("stats_values").getString(key, def);
    }

    public static void putString(String key, String value) {
        prefs("stats_values").edit().putString(key, value).apply();
    }
}
