/*
 * Implements the numeric and string getters on top of AppContext string lookups, leaving getName,
 * getPrefix and getSuffix to subclasses.
 */
package startup.gate;

import startup.core.config.AppContext;

public abstract class SettingSourceImpl implements SettingSource{
    @Override
    public int getInt(String key, int defaultValue) {
        // The default is stringified so that AppContext returns a string either way; a stored
        // non-numeric string makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(AppContext.getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public long getLong(String key, long defaultValue) {
        // Same string round-trip as getInt, but parsed as a long for ExpiryPolicy.
        return Long.parseLong(AppContext.getString(key, String.valueOf(defaultValue)));
    }

    @Override
    public String getString(String key, String defaultValue) {
        return AppContext.getString(key, defaultValue);
    }

    @Override
    public int getVersion() {
        // A constant 0 for every subclass that does not override it.
        return 0;
    }
}
