/*
 * Wires up the remote-config layer at startup: Starter.start first asks the accessor to prefetch
 * one decoded key, then registers an observer. The observer's four string getters each build a
 * value of the same shape, a decoded prefix, the current PasteSdk brand and a decoded suffix.
 * These values are rebuilt on every call, so a change of brand is picked up without registering
 * again.
 */
package app.config2;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import app.paste.api.PasteSdk;
import app.strings.StringDecoder;
import app.switches.ConfigFacade;
import platform.remote.config.ConfigObserver;

public final class ConfigSetup {

    public static final class Starter {
        public final void start(Application app) {
            ConfigFacade.ACCESSOR.prefetch(
                new String[]{StringDecoder.decode("")}
            );
            ConfigFacade.ACCESSOR.registerObserver(new ConfigObserver() {
                @Override
                public String getCacheKey() {
                    return StringDecoder.decode("") +
                        PasteSdk.instance.getBrand() +
                        StringDecoder.decode("");
                }
                @Override
                public String getFallbackValue() {
                    return StringDecoder.decode("") +
                        PasteSdk.instance.getBrand() +
                        StringDecoder.decode("");
                }
                @Override
                public String getValue() {
                    return StringDecoder.decode("") +
                        PasteSdk.instance.getBrand() +
                        StringDecoder.decode("");
                }
                @Override
                public String getDefaultValue() {
                    return StringDecoder.decode("") +
                        PasteSdk.instance.getBrand() +
                        StringDecoder.decode("");
                }
                @Override
                public List<String> getKeys() {
                    // A new empty list is returned on each call, so a caller that adds to it
                    // cannot change what later calls return.
                    return new ArrayList<>();
                }
                @Override
                public boolean shouldNotify() {
                    return false;
                }
            });
        }
    }

    public static final Starter starter = new Starter();
}
