/*
 * Saves and reads string values by key in one app-private SharedPreferences file, opened once when
 * the store is built.
 */
package app.data.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStore {
    public SharedPreferences preferences;

    public PreferenceStore(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("horse_charge", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…ME, Context.MODE_PRIVATE)");
        this.preferences = sharedPreferences;
    }

    public final void putString(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // apply() updates memory at once and writes to disk in the background, so getString sees
        // the new value immediately.
        preferences.edit().putString(key, value).apply();
    }

    public final String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Yields null for a key never stored.
        return this.preferences.getString(key, (String)null);
    }

}
