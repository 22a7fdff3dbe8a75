/*
 * Wraps one process-wide MMKV instance behind static-style accessors. Companion.init opens the
 * default store in multi-process mode and saves it in the static kv field. Every typed get and
 * put, plus containsKey and getValueSize, then reads that field and forwards the call to MMKV.
 * init must run before any other Companion method, because each one throws
 * UninitializedPropertyAccessException while kv is still null. All state lives in the single kv
 * field, so a later init call replaces the store that every caller uses.
 */
package app.storage.mmkv;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.strings.StringDecoder;

public final class KvStore {
    /**
     * The single shared Companion instance; callers reach the store through it, as in
     * KvStore.companion.getInt(key, 0).
     */
    public static final Companion companion = new Companion(null);
    /**
     * Null until Companion.init runs. It is public and mutable, so setKv or a direct assignment
     * swaps the store for all accessors at once.
     */
    public static MMKV kv;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Needs a non-null Context. MMKV.initialize has to run before defaultMMKV so that the
         * library is set up before the store is opened.
         */
        public final void init(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            MMKV.initialize(context);
            // 2 = multi-process mode
            MMKV defaultMMKV = MMKV.defaultMMKV(2, StringDecoder.decode(""));
            // Fails if defaultMMKV returned null, so init only ever assigns kv a non-null store.
            Intrinsics.checkNotNullExpressionValue(defaultMMKV, StringDecoder.decode(""));
            KvStore.setKv(defaultMMKV);
        }

        /**
         * Returns defaultValue when the key is absent. Both arguments must be non-null, or
         * checkNotNullParameter throws before the store is touched.
         */
        public final String getString(String key, String defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(defaultValue, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            // Every accessor below repeats this guard, so a call made before init ends in
            // UninitializedPropertyAccessException. The throw null after it is never reached,
            // because the intrinsic always throws.
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.decodeString(key, defaultValue);
        }

        /**
         * value must be non-null, so this method cannot be used to clear a stored string by
         * passing null.
         */
        public final void putString(String key, String value) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            kv.encode(key, value);
        }

        /**
         * The numeric and boolean getters and putters only null-check the key, since their value
         * parameters are primitives. The getters fall back to defaultValue for a missing key.
         */
        public final int getInt(String key, int defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.decodeInt(key, defaultValue);
        }

        public final void putInt(String key, int value) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            kv.encode(key, value);
        }

        public final long getLong(String key, long defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.decodeLong(key, defaultValue);
        }

        public final void putLong(String key, long value) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            kv.encode(key, value);
        }

        public final float getFloat(String key, float defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.decodeFloat(key, defaultValue);
        }

        public final void putFloat(String key, float value) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            kv.encode(key, value);
        }

        public final boolean getBoolean(String key, boolean defaultValue) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.decodeBool(key, defaultValue);
        }

        public final void putBoolean(String key, boolean value) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            kv.encode(key, value);
        }

        /**
         * Reports whether the key is present, whichever typed put stored it.
         */
        public final boolean containsKey(String key) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.containsKey(key);
        }

        /**
         * Passes the key straight to MMKV.getValueSize and returns its result unchanged.
         */
        public final long getValueSize(String key) {
            Intrinsics.checkNotNullParameter(key, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.getValueSize(key);
        }
    }

    public static final MMKV getKv() {
        return kv;
    }

    /**
     * Called by init. Replacing the store here affects every Companion method from its next call
     * on.
     */
    public static final void setKv(MMKV mmkv) {
        kv = mmkv;
    }
}
