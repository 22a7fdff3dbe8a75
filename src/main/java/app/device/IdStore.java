package app.device;

import android.content.Context;

import app.brirelor.impl.ShuMUtils;

/** The device id the device-id SDK answered (null until it has). */
public final class IdStore {

    private IdStore() {
    }

    public static String loadDeviceId(Context context) {
        return ShuMUtils.queryId;
    }
}
