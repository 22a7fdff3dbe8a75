package app.boot;

import android.content.Context;

import app.device.check.SystemInfoReader;

/** After the start has read the advertising ids: the device value is read once from the system and kept for later starts. */
public final class Bootstrap {

    private Bootstrap() {
    }

    public static void init(Context context) {
        SystemInfoReader.getAndroidId(context);
    }
}
