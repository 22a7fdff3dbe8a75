package app.util;

import android.content.Context;

import java.util.UUID;

import app.device.AppContext;

/** The app's version and the ids made for uploads. */
public class AppIdentity {

    public static int getVersionCode(Context context) {
        return AppContext.versionCode();
    }

    /** A new id for each call. */
    public static String generateUniqueId(Context context) {
        return UUID.randomUUID().toString();
    }
}
