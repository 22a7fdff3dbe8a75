/*
 * Reads and writes string and string-set values in one private SharedPreferences file; each helper
 * reopens that file through getPrefs, so callers need only a Context and a key.
 */
package app.data.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public class PrefsHelper {
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("jbbaccts", Context.MODE_PRIVATE);
    }

    public static Set<String> getStringSet2(Context context, String key) {
        // A missing key yields a new empty set, and an absent string key yields an empty string.
        return getPrefs(context).getStringSet(key, new HashSet<>());
    }

    public static void putString2(Context context, String autoContinue, String userEntry) {
        // commit writes synchronously and its success flag is discarded.
        getPrefs(context).edit().putString(autoContinue, userEntry).commit();
    }

    public static void putStringSet2(Context context, String key, Set<String> items) {
        // apply queues the write in the background and returns at once.
        getPrefs(context).edit().putStringSet(key, items).apply();
    }

    public static String getString2(Context context, String input) {
        return getPrefs(context).getString(input, "");
    }
}
