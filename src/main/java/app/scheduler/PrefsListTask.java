package app.scheduler;

import android.content.SharedPreferences;

import java.util.List;

import app.device.ListCache;
import app.context.AppContext;
import app.device.check.PackageKeys;
import app.migration.AppStorage;
import app.strings.StringDecoder;

public class PrefsListTask extends PrefsListenerBase implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public String getPrefsName() {
        return PackageKeys.getPackageTag(AppContext.getContext());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        if (key != null && key.equals(PackageKeys.secretKey)) {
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

            StartupManager.start().onStart();
            List<String> items = ListCache.fetchItems();
            if (items != null && !items.isEmpty()) {
                AppStorage.putLong(StringDecoder.decode(""), 1L);
                StartupManager.start().notifyListener(
                        ReceiverActions.intentAction);
                break;
            }

            try {
                Thread.sleep(1000L);
            } catch (InterruptedException ignore) {
            }
        }
    }

    @Override
    public boolean isReady() {
        return AppStorage.contains(StringDecoder.decode(""));
    }
}
