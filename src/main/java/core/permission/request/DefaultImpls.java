package core.permission.request;

import java.util.List;

/**
 * The default bodies of PermissionCallback, for callbacks that call them from their own.
 */
public final class DefaultImpls {
    public static void onGranted(PermissionCallback callback, List<String> permissions, boolean all) {
    }
}
