package app.device.check;

import android.content.Context;

/** Where the advertising ids (OAID) are kept: the app's own preferences file for them and its key. */
public final class PackageKeys {

    public static final String secretKey = "oaid";

    private PackageKeys() {
    }

    public static String getPackageTag(Context context) {
        return context.getPackageName() + ".oaid";
    }
}
