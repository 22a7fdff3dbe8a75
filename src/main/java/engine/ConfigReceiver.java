package engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import app.broadcast.BroadcastManager;
import app.config.settings.ConfigManager;
import app.stats.api.ServiceFacade;
import app.switches.ConfigFacade;

/**
 * The config broadcasts of the main process: after a config update each changed key goes to the key
 * callbacks and observers registered with BroadcastManager; a request for fresh settings fetches the
 * config again.
 */
public final class ConfigReceiver extends BroadcastReceiver {

    public final ConfigDispatcher dispatcher;

    public ConfigReceiver(ConfigDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ConfigManager.prefsName.equals(action)) {
            dispatcher.setTimestamp(System.currentTimeMillis());
            String[] keys = intent.getStringArrayExtra("keys");
            if (keys == null) {
                return;
            }
            for (String key : keys) {
                BroadcastManager.notifyKeyChanged(key);
                BroadcastManager.notifyObservers(key, Collections.singletonMap(key,
                        ConfigFacade.ACCESSOR.openStreamWithDefault(key, null)));
            }
        } else if (ServiceFacade.ACTION.equals(action)) {
            ConfigManager.startUpdate(null);
        }
    }
}
