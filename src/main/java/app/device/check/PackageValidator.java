package app.device.check;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Whether the running app is the installed, signed package of its name. */
public class PackageValidator {

    public static boolean isPackageValid(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return info.signatures != null && info.signatures.length > 0
                    && context.getApplicationInfo().sourceDir != null;
        } catch (Exception e) {
            return false;
        }
    }
}
