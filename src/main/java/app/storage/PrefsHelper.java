/*
 * Reads and writes values in SharedPreferences files whose names come from StringDecoder. Most
 * writers use apply, which updates memory at once and writes to disk in the background.
 * commitLong, commitLongValue and setFlag use commit, which writes before returning, and carry
 * SuppressLint for it. getStoredTimestamp supplies the cutoff for CacheDirs.trimOldFiles.
 * storeIfChanged also writes the old info and version when the version moves.
 */
package app.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.strings.StringDecoder;

public final class PrefsHelper {

    /**
     * Returns null when the key is absent.
     */
    public static String getPrefString(Context context, String key) {
        return context
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getString(key, null);
    }

    /**
     * The count is read with 0 as default and one more is stored, so the first call stores 1.
     */
    public static void incrementLaunchCount(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        int count = prefs.getInt(StringDecoder.decode(""), 0) + 1;
        // apply returns before the disk write, yet getLaunchCount in this process sees the new
        // value at once.
        prefs.edit().putInt(StringDecoder.decode(""), count).apply();
    }

    @SuppressLint("ApplySharedPref")
    public static void commitLong(Context context, long value) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE).edit();

        editor.putLong(StringDecoder.decode(""), value);
        // commit writes to disk before returning; its boolean result is not used here.
        editor.commit();
    }

    public static void setIntPref(Context context, String key, int value) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static void setLongPref(Context context, String key, long value) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .apply();
    }

    @SuppressLint("ApplySharedPref")
    public static void setFlag(Context context, boolean enabled) {
        context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit()
                .putBoolean(StringDecoder.decode(""), enabled)
                .commit();
    }

    /**
     * def comes back when the key is absent; a value stored under the key with another type makes
     * getInt throw ClassCastException.
     */
    public static int getIntPref(Context context, String key, int def) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getInt(key, def);
    }

    public static long getLongPref(Context context, String key, long def) {
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getLong(key, def);
    }

    /**
     * One fixed key is removed; thanks to apply, a read right after already finds it gone.
     */
    public static void removeStoredValue(Context context) {
        context
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit()
                .remove(StringDecoder.decode(""))
                .apply();
    }

    @SuppressLint("ApplySharedPref")
    public static void commitLongValue(Context context, long value) {
        SharedPreferences.Editor editor = context
                .getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .edit();

        editor.putLong(StringDecoder.decode(""), value);
        editor.commit();
    }

    /**
     * Returns true on every call; the context is not read.
     */
    public static boolean isSupported(Context context) {
        return true;
    }

    public static int getLaunchCount(Context context) {
        // Reads 0 until incrementLaunchCount has run once.
        return context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE)
                .getInt(StringDecoder.decode(""), 0);
    }

    public static boolean storeIfChanged(Context context, String info, int version) {
        boolean changed = false;
        SharedPreferences prefs = context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        String oldInfo = prefs.getString(StringDecoder.decode(""), null);
        // isEmpty covers both null and an empty string, so an empty stored info counts as no info,
        // and true is returned.
        if (TextUtils.isEmpty(oldInfo)) {
            editor.putString(StringDecoder.decode(""), info);
            editor.putInt(StringDecoder.decode(""), version);
            changed = true;
        } else {
            // With -1 as the default, stored 3 and new 4 write info and 4, plus the old info and 3
            // under the keys of the last two puts, and return true. An equal version writes
            // nothing and returns false.
            int oldVersion = prefs.getInt(StringDecoder.decode(""), -1);
            if (version != oldVersion) {
                editor.putString(StringDecoder.decode(""), info);
                editor.putInt(StringDecoder.decode(""), version);
                editor.putString(StringDecoder.decode(""), oldInfo);
                editor.putInt(StringDecoder.decode(""), oldVersion);
                changed = true;
            }
        }

        // apply runs on every path; with no puts it changes nothing.
        editor.apply();
        return changed;
    }

    public static long getStoredTimestamp(Context context) {
        // Zero when nothing is stored, which CacheDirs.trimOldFiles treats as no cutoff.
        return getLongPref(context, StringDecoder.decode(""), 0L);
    }

    /** Loads the preferences file of these helpers, so later reads find it in memory. */
    public static final class MediaStoreHelper {
        public static void initStore(Context context) {
            context.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
        }
    }
}
