package startup;

import app.storage.mmkv.KvStore;

/** Remembers that the splash's permission request was granted, so it is not asked again. */
public final class PermissionCache {

    public static final PermissionCache instance = new PermissionCache();
    private static final String KEY = "splash_permissions_granted";

    public boolean isGranted() {
        return KvStore.companion.getBoolean(KEY, false);
    }

    public void markGranted() {
        KvStore.companion.putBoolean(KEY, true);
    }
}
