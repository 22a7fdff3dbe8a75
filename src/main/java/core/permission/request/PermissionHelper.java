/*
 * Wraps an XXPermissions request bound to a fragment. from() creates the helper, and each
 * permission() call adds one permission and returns the same helper for chaining. callback()
 * starts the request and forwards both the granted and the denied answer to a PermissionCallback.
 * hasPermission checks a single permission without asking the user.
 */
package core.permission.request;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

/**
 * Asks for permissions from a fragment through XXPermissions; callback() starts the request.
 */
public final class PermissionHelper {
    private final XXPermissions request;

    private PermissionHelper(Fragment fragment) {
        request = XXPermissions.with(fragment);
    }

    public static PermissionHelper from(Fragment fragment) {
        return new PermissionHelper(fragment);
    }

    public static boolean hasPermission(Context context, String permission) {
        return XXPermissions.isGranted(context, permission);
    }

    public PermissionHelper permission(String permission) {
        request.permission(permission);
        return this;
    }

    /**
     * Call this last: it starts the request with the permissions added so far.
     */
    public void callback(PermissionCallback callback) {
        request.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                callback.onGranted(permissions, all);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                callback.onDenied(permissions, never);
            }
        });
    }
}
