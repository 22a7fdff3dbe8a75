package app.switches;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.appcontext.ApplicationProvider;

/**
 * The program's remote switches. Values are kept as strings in the preferences file "switches" and
 * config files in the folder files/switches; the config part writes them there and then calls
 * notifyUpdate(key), which calls the callbacks of that key and those of every key ("").
 */
public final class ConfigFacade {

    public static final String STORE = "switches";

    public interface StringCallback {
        void onValue(String key);
    }

    public interface ConfigObserver {
        void onChanged(String key, Map<String, String> values);
    }

    public interface ConfigListener {
        void onSuccess();

        void onFailure();
    }

    public static final Accessor ACCESSOR = new Accessor();

    public static final class Accessor {
        /** Keys asked for ahead (prefetch, observers' keys) and the observed entries: the config part fetches them. */
        public final Set<String> wantedKeys = Collections.synchronizedSet(new LinkedHashSet<String>());
        public final List<platform.remote.config.ConfigObserver> entries = Collections.synchronizedList(
                new ArrayList<platform.remote.config.ConfigObserver>());
        final HashMap<String, HashSet<StringCallback>> callbacks = new HashMap<>();

        SharedPreferences values() {
            Application app = ApplicationProvider.getCurrentApplication();
            return app == null ? null : app.getSharedPreferences(STORE, Context.MODE_PRIVATE);
        }

        public String openStreamWithDefault(String key, String defValue) {
            SharedPreferences values = values();
            String value = values == null ? null : values.getString(key, null);
            return value != null ? value : defValue;
        }

        public String openStreamWithDefault(String key, String fallbackKey, String defValue) {
            return getStringWithFallback(key, fallbackKey, defValue);
        }

        // The key's value, else the fallback key's, else the default
        public String getStringWithFallback(String key, String fallbackKey, String defValue) {
            return openStreamWithDefault(key, openStreamWithDefault(fallbackKey, defValue));
        }

        public long getLong(String key, long defValue) {
            try {
                return Long.parseLong(openStreamWithDefault(key, String.valueOf(defValue)).trim());
            } catch (NumberFormatException e) {
                return defValue;
            }
        }

        public int getInt(String key, int defValue) {
            long value = getLong(key, defValue);
            return value == (int) value ? (int) value : defValue;
        }

        public void prefetch(String[] keys) {
            Collections.addAll(wantedKeys, keys);
        }

        public void registerObserver(platform.remote.config.ConfigObserver observer) {
            entries.add(observer);
            wantedKeys.addAll(observer.getKeys());
        }

        // Calls the callback with each key whose value changes; no keys means every key
        public void fetchAsync(StringCallback callback, String... keys) {
            synchronized (callbacks) {
                for (String key : keys.length == 0 ? new String[]{""} : keys) {
                    HashSet<StringCallback> set = callbacks.get(key);
                    if (set == null) {
                        set = new HashSet<>();
                        callbacks.put(key, set);
                    }
                    set.add(callback);
                }
            }
        }

        public void notifyUpdate(String key) {
            Set<StringCallback> targets = new LinkedHashSet<>();
            synchronized (callbacks) {
                if (callbacks.containsKey(key)) {
                    targets.addAll(callbacks.get(key));
                }
                if (callbacks.containsKey("")) {
                    targets.addAll(callbacks.get(""));
                }
            }
            for (StringCallback callback : targets) {
                callback.onValue(key);
            }
        }
    }

    /** The config file of that name, or null when the config part has not stored it. */
    public static InputStream openStream(String name) {
        Application app = ApplicationProvider.getCurrentApplication();
        if (app == null) {
            return null;
        }
        try {
            return new FileInputStream(new File(new File(app.getFilesDir(), STORE), name));
        } catch (IOException e) {
            return null;
        }
    }
}
