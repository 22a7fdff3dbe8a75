package app.permission.core;

import java.util.List;

/** The answer to a {@link PermissionRequest}. */
public interface PermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    void onDenied(List<String> permissions, boolean forever);
}
