package app.permission.core;

import android.Manifest;

/** Permission names asked for together. */
public final class Permissions {

    private Permissions() {
    }

    public static final class PermissionGroups {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private PermissionGroups() {
        }
    }
}
