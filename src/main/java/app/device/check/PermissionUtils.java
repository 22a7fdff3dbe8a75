package app.device.check;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionUtils {

    /** PERMISSION_GRANTED when this app holds the permission, else PERMISSION_DENIED. */
    public static int getPermissionState(Context context, String permission) {
        try {
            return context.checkCallingOrSelfPermission(permission);
        } catch (Exception e) {
            return PackageManager.PERMISSION_DENIED;
        }
    }
}
