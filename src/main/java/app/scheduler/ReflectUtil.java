package app.scheduler;

import android.content.SharedPreferences;

import app.config.settings.ConfigManager;
import app.context.AppContext;

/** Debug builds only: a start-up task that waits for the remote config's first answer. */
public class ReflectUtil extends PrefsListenerBase implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public String getPrefsName() {
        return AppContext.getContext().getPackageName();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        this.start();
    }

    @Override
    public void loadInBackground() {
    }

    @Override
    public boolean isReady() {
        return ConfigManager.getStatus() != -1;
    }
}
