package app.scheduler;

import android.content.SharedPreferences;
import android.text.TextUtils;

import app.context.AppContext;
import app.device.IdStore;
import app.migration.AppStorage;
import app.strings.StringDecoder;

public class PrefsDeviceTask extends PrefsListenerBase implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public String getPrefsName() {
        return AppContext.getContext().getPackageName()
                + StringDecoder.decode("");
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.equals(StringDecoder.decode(""))) {
            this.start();
        }
    }

    @Override
    public void loadInBackground() {
        int attempts = 6;

        while (attempts > 0) {
            --attempts;
            if (this.isReady()) {
                break;
            }

            if (TextUtils.isEmpty(IdStore.loadDeviceId(AppContext.getContext()))) {
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException ignore) {
                }
            } else {
                AppStorage.putLong(StringDecoder.decode(""), 1L);
                StartupManager.start().notifyListener(StringDecoder.decode(""));
                break;
            }
        }
    }

    @Override
    public boolean isReady() {
        return AppStorage.contains(StringDecoder.decode(""));
    }
}
