/*
 * Reads and writes strings in the private "download_prefs" SharedPreferences file, opened again on
 * each call.
 */
package app.download.core;

import android.content.Context;

/** The downloader's small preference file. */
public final class PrefsStore {

    private PrefsStore() {
    }

    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("download_prefs", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes to disk in the background, so the new value is readable at once but may
        // not yet be saved.
        context.getSharedPreferences("download_prefs", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
