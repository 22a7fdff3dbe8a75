/*
 * Read-only source of named settings, with typed getters that take caller-supplied defaults.
 */
package startup.gate;

public interface SettingSource {
    /**
     * Callers in ConfigProvider pass the setting's own default here and then clamp the returned
     * value themselves.
     */
    int getInt(String key, int def);

    long getLong(String key, long def);

    String getName();

    String getString(String key, String def);

    int getVersion();

    String getPrefix();

    String getSuffix();
}
