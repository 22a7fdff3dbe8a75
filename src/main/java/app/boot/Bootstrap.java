package app.boot;

import android.content.Context;
import android.text.TextUtils;

import app.device.check.PrefsStore;
import app.device.check.SystemInfoReader;

/** After the start has read the device ids: the device value is kept for later starts (read once from the system). */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void init(Context context) {
        if (TextUtils.isEmpty(PrefsStore.loadValue())) {
            PrefsStore.saveValue(SystemInfoReader.getAndroidId(context));
        }
    }
}
