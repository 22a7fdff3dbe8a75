package app.info.device;

import android.content.Context;

import app.device.AppContext;

/** The client id of this install: the id made once per install and kept. */
public final class ClientConfigInitializer {

    private ClientConfigInitializer() {
    }

    public static String getClientId(Context context) {
        return AppContext.getDeviceId();
    }
}
