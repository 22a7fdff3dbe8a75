package app.startup;

import android.os.Bundle;

/**
 * Keeps the extra state values (flags of the app's state) handed to StatsManager; int values under one key
 * add up their flags.
 */
public class ExtraCollector {

    public final Bundle extras = new Bundle();

    public synchronized void collectExtra(Bundle b) {
        if (b == null) {
            return;
        }
        Bundle merged = new Bundle(b);
        for (String key : b.keySet()) {
            Object value = b.get(key);
            Object old = extras.get(key);
            if (value instanceof Integer && old instanceof Integer) {
                merged.putInt(key, (Integer) old | (Integer) value);
            }
        }
        extras.putAll(merged);
    }
}
