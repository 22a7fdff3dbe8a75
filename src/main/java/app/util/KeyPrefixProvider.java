package app.util;

import app.device.AppContext;

/** Spool file names start with the app's version code; files of older versions are merged in. */
public class KeyPrefixProvider {

    public static int getKeyPrefix() {
        return AppContext.versionCode();
    }
}
