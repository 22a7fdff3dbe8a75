package platform.remote.config;

import java.util.List;

/**
 * A config entry registered with the switches (ConfigFacade.ACCESSOR.registerObserver): the keys it
 * covers, the key its value is cached under, its value and the values to fall back on.
 */
public interface ConfigObserver {
    String getCacheKey();

    String getFallbackValue();

    String getValue();

    String getDefaultValue();

    List<String> getKeys();

    boolean shouldNotify();
}
