package app.permission.core;

import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Asks for a set of permissions through the activity's result registry and tells the callback. */
public final class PermissionRequest {

    private final ComponentActivity activity;
    private final Set<String> permissions = new LinkedHashSet<>();
    private PermissionCallback callback;

    private PermissionRequest(ComponentActivity activity) {
        this.activity = activity;
    }

    public static PermissionRequest create(ComponentActivity activity) {
        return new PermissionRequest(activity);
    }

    public PermissionRequest add(String name) {
        permissions.add(name);
        return this;
    }

    public PermissionRequest add(String[] names) {
        for (String name : names) {
            permissions.add(name);
        }
        return this;
    }

    public PermissionRequest setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> missing = new ArrayList<>();
        for (String name : permissions) {
            if (activity.checkSelfPermission(name) != PackageManager.PERMISSION_GRANTED) {
                missing.add(name);
            }
        }
        if (missing.isEmpty()) {
            if (callback != null) {
                callback.onGranted(new ArrayList<>(permissions), true);
            }
            return;
        }
        final ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permission-request-" + System.nanoTime(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    answer(result);
                });
        launcher[0].launch(missing.toArray(new String[0]));
    }

    private void answer(Map<String, Boolean> result) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String name : permissions) {
            Boolean answer = result.get(name);
            if (answer == null ? activity.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED : answer) {
                granted.add(name);
            } else {
                denied.add(name);
            }
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
        boolean forever = true;
        for (String name : denied) {
            forever &= !activity.shouldShowRequestPermissionRationale(name);
        }
        callback.onDenied(denied, forever);
    }
}
