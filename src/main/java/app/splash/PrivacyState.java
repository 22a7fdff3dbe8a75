package app.splash;

import app.storage.mmkv.KvStore;

/** Whether the privacy terms were agreed (kept in the app's key-value store). */
public final class PrivacyState {

    public static final Flag cachedFreq = new Flag("privacy_agreed");

    private PrivacyState() {
    }

    public static final class Flag {
        private final String key;

        Flag(String key) {
            this.key = key;
        }

        public boolean check() {
            return KvStore.companion.getBoolean(key, false);
        }

        public void update(boolean value) {
            KvStore.companion.putBoolean(key, value);
        }
    }
}
