/*
 * Small package-manager helpers: the app's own version code, kept after the first successful read,
 * and a check for whether another package is installed.
 */
package app.device.check;

import android.content.Context;

public class PackageInfoHelper {
    public static int cachedVersionCode;

    public static int getCachedVersionCode(Context context) {
        // Zero or below means "not read yet". A failed lookup leaves the value at 0, so the next
        // call tries again.
        if (cachedVersionCode <= 0) {
            try {
                cachedVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
            }
        }
        return cachedVersionCode;
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
