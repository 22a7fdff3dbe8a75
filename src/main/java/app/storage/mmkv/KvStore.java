package app.storage.mmkv;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.strings.StringDecoder;

public final class KvStore {
    public static final Companion companion = new Companion(null);
    public static MMKV kv;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void init(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            MMKV.initialize(context);
            // 2 = multi-process mode
            MMKV defaultMMKV = MMKV.defaultMMKV(2, StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(defaultMMKV, StringDecoder.decode(""));
            KvStore.setKv(defaultMMKV);
        }

        public final String getString(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.decodeString(str, str2);
        }

        public final void putString(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(str2, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            kv.encode(str, str2);
        }

        public final int getInt(String str, int i) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.decodeInt(str, i);
        }

        public final void putInt(String str, int i) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            kv.encode(str, i);
        }

        public final long getLong(String str, long j) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.decodeLong(str, j);
        }

        public final void putLong(String str, long j) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            kv.encode(str, j);
        }

        public final float getFloat(String str, float f) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.decodeFloat(str, f);
        }

        public final void putFloat(String str, float f) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            kv.encode(str, f);
        }

        public final boolean getBoolean(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.decodeBool(str, z);
        }

        public final void putBoolean(String str, boolean z) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            kv.encode(str, z);
        }

        public final boolean containsKey(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.containsKey(str);
        }

        public final long getValueSize(String str) {
            Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
            MMKV kv = KvStore.getKv();
            if (kv == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                throw null;
            }
            return kv.getValueSize(str);
        }
    }

    public static final MMKV getKv() {
        return kv;
    }

    public static final void setKv(MMKV mmkv) {
        kv = mmkv;
    }
}
