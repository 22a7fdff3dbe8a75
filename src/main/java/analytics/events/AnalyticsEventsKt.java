/*
 * Builds Android Bundle events and hands each one, with a fixed integer id per overload, to
 * CallbackBridge.INSTANCE.dispatch through logRaw. Each bundle-building overload first stores the
 * name, then adds each non-null value with putString, putLong or putInt, so an absent value leaves
 * no key at all rather than a null entry. The overloads ending in an int mask and an Object marker
 * are default-argument entry points: they turn every value whose bit is set into null and delegate
 * to the matching full overload. The two-argument shortcut goes through that route. Only the
 * overload with an Integer value checks the name, and it skips dispatch when the name is null or
 * blank.
 */
package analytics.events;

import android.os.Bundle;

import app.strings.StringDecoder;
import kotlin.text.StringsKt;

/**
 * Builds event bundles from the given values and passes them to {@link CallbackBridge}.
 * Null values are left out of the bundles.
 */
public final class AnalyticsEventsKt {

    static {
        // Runs once, when the class is first initialized; its return value is discarded, so only
        // what decode does when called has any effect here.
        StringDecoder.decode("");
    }

    /**
     * Forwards an event bundle to the dispatcher.
     *
     * @param eventId  Event identifier.
     * @param payload  Event bundle.
     */
    public static final void logRaw(int eventId, @org.jetbrains.annotations.Nullable()
    android.os.Bundle payload) {
        // Every bundle-building overload ends here, so this is the single point where events leave
        // this class; the payload is passed on as received, null included.
        CallbackBridge.INSTANCE.dispatch(eventId, payload);
    }

    /**
     * Shortcut for the eleven-value overload with only the first value set.
     */
    public static final void logEvent(@org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.Nullable()
    java.lang.String param1) {
        // The mask 2044 is 0x7FC, which sets bits 0x4 through 0x400 but not 0x2, so param1 is kept
        // and param2 to param10 become null whatever is passed; the trailing null fills the unused
        // marker slot.
        logEvent(name, param1, null, null, null, null, null, null, null, null, null, 2044, null);
    }

    /**
     * Only non-null values are put into the event bundle.
     */
    public static final void logEvent(@org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.Nullable()
    java.lang.String param1, @org.jetbrains.annotations.Nullable()
    java.lang.String param2, @org.jetbrains.annotations.Nullable()
    java.lang.String param3, @org.jetbrains.annotations.Nullable()
    java.lang.String param4, @org.jetbrains.annotations.Nullable()
    java.lang.String param5, @org.jetbrains.annotations.Nullable()
    java.lang.Long param6, @org.jetbrains.annotations.Nullable()
    java.lang.String param7, @org.jetbrains.annotations.Nullable()
    java.lang.String param8, @org.jetbrains.annotations.Nullable()
    java.lang.Long param9, @org.jetbrains.annotations.Nullable()
    java.lang.String param10) {
        // A fresh bundle per call, so no values carry over between events.
        Bundle bundle = new Bundle();
        // The name is stored without any check, unlike the Integer overload; @NotNull is only an
        // annotation and does not stop a null from arriving here.
        bundle.putString(StringDecoder.decode(""), name);
        if (param1 != null) {
            bundle.putString(StringDecoder.decode(""), param1);
        }
        if (param2 != null) {
            bundle.putString(StringDecoder.decode(""), param2);
        }
        if (param3 != null) {
            bundle.putString(StringDecoder.decode(""), param3);
        }
        if (param4 != null) {
            bundle.putString(StringDecoder.decode(""), param4);
        }
        if (param5 != null) {
            bundle.putString(StringDecoder.decode(""), param5);
        }
        if (param6 != null) {
            // The Long is unboxed only inside the null check, so a null param6 never reaches
            // longValue and cannot throw; it is stored as a primitive long, not a string.
            bundle.putLong(StringDecoder.decode(""), param6.longValue());
        }
        if (param7 != null) {
            bundle.putString(StringDecoder.decode(""), param7);
        }
        if (param8 != null) {
            bundle.putString(StringDecoder.decode(""), param8);
        }
        if (param9 != null) {
            // Second Long slot; like param6 it is unboxed only after the null check.
            bundle.putLong(StringDecoder.decode(""), param9.longValue());
        }
        if (param10 != null) {
            bundle.putString(StringDecoder.decode(""), param10);
        }
        // Sends the finished bundle under this overload's own id, distinct from the ids used by
        // the other two bundle-building overloads.
        logRaw(67240565, bundle);
    }

    /**
     * Default-argument form: every value whose bit is set in mask is replaced by null.
     */
    public static void logEvent(java.lang.String name, java.lang.String param1, java.lang.String param2,
            java.lang.String param3, java.lang.String param4, java.lang.String param5, java.lang.Long param6,
            java.lang.String param7, java.lang.String param8, java.lang.Long param9, java.lang.String param10,
            int mask, java.lang.Object marker) {
        // Bit 0x1 is never tested because the name is always passed through; bit 0x2 maps to
        // param1 and each later value uses the next higher bit, up to 0x400 for param10. For
        // example, mask 0x24 (4 + 32) nulls param2 and param5 and keeps the rest. The marker
        // argument is ignored.
        logEvent(name, (mask & 2) != 0 ? null : param1, (mask & 4) != 0 ? null : param2,
                (mask & 8) != 0 ? null : param3, (mask & 0x10) != 0 ? null : param4,
                (mask & 0x20) != 0 ? null : param5, (mask & 0x40) != 0 ? null : param6,
                (mask & 0x80) != 0 ? null : param7, (mask & 0x100) != 0 ? null : param8,
                (mask & 0x200) != 0 ? null : param9, (mask & 0x400) != 0 ? null : param10);
    }

    /**
     * Logged only when the name is neither null, blank nor empty.
     */
    public static final void logEvent(@org.jetbrains.annotations.Nullable()
    java.lang.String name, @org.jetbrains.annotations.Nullable()
    java.lang.String p1, @org.jetbrains.annotations.Nullable()
    java.lang.String p2, @org.jetbrains.annotations.Nullable()
    java.lang.String p3, @org.jetbrains.annotations.Nullable()
    java.lang.String p4, @org.jetbrains.annotations.Nullable()
    java.lang.String p5, @org.jetbrains.annotations.Nullable()
    java.lang.String p6, @org.jetbrains.annotations.Nullable()
    java.lang.String p7, @org.jetbrains.annotations.Nullable()
    java.lang.String p8, @org.jetbrains.annotations.Nullable()
    java.lang.String p9, @org.jetbrains.annotations.Nullable()
    java.lang.String p10, @org.jetbrains.annotations.Nullable()
    java.lang.String p11, @org.jetbrains.annotations.Nullable()
    java.lang.Integer intVal, @org.jetbrains.annotations.Nullable()
    java.lang.String p12, @org.jetbrains.annotations.Nullable()
    java.lang.String p13, @org.jetbrains.annotations.Nullable()
    java.lang.String p14, @org.jetbrains.annotations.Nullable()
    java.lang.String p15) {
        // A null, empty or whitespace-only name makes the method return without building a bundle
        // or calling logRaw, so no event is sent for it.
        if (name != null && !StringsKt.isBlank(name) && name.length() != 0) {
            Bundle bundle = new Bundle();
            // Past the guard, the name is known to contain at least one non-whitespace character.
            bundle.putString(StringDecoder.decode(""), name);
            if (p1 != null) {
                bundle.putString(StringDecoder.decode(""), p1);
            }
            if (p2 != null) {
                bundle.putString(StringDecoder.decode(""), p2);
            }
            if (p3 != null) {
                bundle.putString(StringDecoder.decode(""), p3);
            }
            if (p4 != null) {
                bundle.putString(StringDecoder.decode(""), p4);
            }
            if (p5 != null) {
                bundle.putString(StringDecoder.decode(""), p5);
            }
            if (p6 != null) {
                bundle.putString(StringDecoder.decode(""), p6);
            }
            if (p7 != null) {
                bundle.putString(StringDecoder.decode(""), p7);
            }
            if (p8 != null) {
                bundle.putString(StringDecoder.decode(""), p8);
            }
            if (p9 != null) {
                bundle.putString(StringDecoder.decode(""), p9);
            }
            if (p10 != null) {
                bundle.putString(StringDecoder.decode(""), p10);
            }
            if (p11 != null) {
                bundle.putString(StringDecoder.decode(""), p11);
            }
            if (intVal != null) {
                // The only int-typed slot in this class; it is unboxed only when non-null and
                // stored with putInt.
                bundle.putInt(StringDecoder.decode(""), intVal.intValue());
            }
            if (p12 != null) {
                bundle.putString(StringDecoder.decode(""), p12);
            }
            if (p13 != null) {
                bundle.putString(StringDecoder.decode(""), p13);
            }
            if (p14 != null) {
                bundle.putString(StringDecoder.decode(""), p14);
            }
            if (p15 != null) {
                bundle.putString(StringDecoder.decode(""), p15);
            }
            // Reached only when the name guard passed; this overload uses its own event id.
            logRaw(67262581, bundle);
        }
    }

    /**
     * Default-argument form: every value whose bit is set in mask is replaced by null.
     */
    public static void logEvent(java.lang.String name, java.lang.String p1, java.lang.String p2,
            java.lang.String p3, java.lang.String p4, java.lang.String p5, java.lang.String p6,
            java.lang.String p7, java.lang.String p8, java.lang.String p9, java.lang.String p10,
            java.lang.String p11, java.lang.Integer intVal, java.lang.String p12, java.lang.String p13,
            java.lang.String p14, java.lang.String p15, int mask, java.lang.Object marker) {
        // Sixteen values are masked, from bit 0x2 for p1 up to bit 0x10000 for p15; intVal sits at
        // 0x1000 between p11 and p12. The last test is written with == 0 and the operands swapped,
        // which selects the same way as the others: bit set gives null. As with the other masked
        // forms, bit 0x1 and the marker are never used.
        logEvent(name, (mask & 2) != 0 ? null : p1, (mask & 4) != 0 ? null : p2, (mask & 8) != 0 ? null : p3,
                (mask & 0x10) != 0 ? null : p4, (mask & 0x20) != 0 ? null : p5, (mask & 0x40) != 0 ? null : p6,
                (mask & 0x80) != 0 ? null : p7, (mask & 0x100) != 0 ? null : p8, (mask & 0x200) != 0 ? null : p9,
                (mask & 0x400) != 0 ? null : p10, (mask & 0x800) != 0 ? null : p11,
                (mask & 0x1000) != 0 ? null : intVal, (mask & 0x2000) != 0 ? null : p12,
                (mask & 0x4000) != 0 ? null : p13, (mask & 0x8000) != 0 ? null : p14,
                (mask & 0x10000) == 0 ? p15 : null);
    }

    /**
     * Thirteen string values and one optional Long; null values are left out.
     */
    public static final void logEvent(@org.jetbrains.annotations.NotNull()
    java.lang.String name, @org.jetbrains.annotations.Nullable()
    java.lang.String f1, @org.jetbrains.annotations.Nullable()
    java.lang.String f2, @org.jetbrains.annotations.Nullable()
    java.lang.String f3, @org.jetbrains.annotations.Nullable()
    java.lang.String f4, @org.jetbrains.annotations.Nullable()
    java.lang.String f5, @org.jetbrains.annotations.Nullable()
    java.lang.String f6, @org.jetbrains.annotations.Nullable()
    java.lang.String f7, @org.jetbrains.annotations.Nullable()
    java.lang.String f8, @org.jetbrains.annotations.Nullable()
    java.lang.String f9, @org.jetbrains.annotations.Nullable()
    java.lang.String f10, @org.jetbrains.annotations.Nullable()
    java.lang.String f11, @org.jetbrains.annotations.Nullable()
    java.lang.String f12, @org.jetbrains.annotations.Nullable()
    java.lang.String f13, @org.jetbrains.annotations.Nullable()
    java.lang.Long f14) {
        Bundle bundle = new Bundle();
        // As in the first bundle-building overload, the name is stored without a null or blank
        // check.
        bundle.putString(StringDecoder.decode(""), name);
        if (f1 != null) {
            bundle.putString(StringDecoder.decode(""), f1);
        }
        if (f2 != null) {
            bundle.putString(StringDecoder.decode(""), f2);
        }
        if (f3 != null) {
            bundle.putString(StringDecoder.decode(""), f3);
        }
        if (f4 != null) {
            bundle.putString(StringDecoder.decode(""), f4);
        }
        if (f5 != null) {
            bundle.putString(StringDecoder.decode(""), f5);
        }
        if (f7 != null) {
            bundle.putString(StringDecoder.decode(""), f7);
        }
        if (f6 != null) {
            bundle.putString(StringDecoder.decode(""), f6);
        }
        if (f8 != null) {
            bundle.putString(StringDecoder.decode(""), f8);
        }
        if (f9 != null) {
            bundle.putString(StringDecoder.decode(""), f9);
        }
        if (f10 != null) {
            bundle.putString(StringDecoder.decode(""), f10);
        }
        if (f11 != null) {
            bundle.putString(StringDecoder.decode(""), f11);
        }
        if (f12 != null) {
            bundle.putString(StringDecoder.decode(""), f12);
        }
        if (f13 != null) {
            bundle.putString(StringDecoder.decode(""), f13);
        }
        if (f14 != null) {
            // The single Long slot here is unboxed only after its null check and stored with
            // putLong.
            bundle.putLong(StringDecoder.decode(""), f14.longValue());
        }
        // Dispatches under a third id, separate from the other two bundle-building overloads.
        logRaw(67244405, bundle);
    }

    /**
     * Default-argument form: every value whose bit is set in mask is replaced by null.
     */
    public static void logEvent(java.lang.String name, java.lang.String f1, java.lang.String f2,
            java.lang.String f3, java.lang.String f4, java.lang.String f5, java.lang.String f6,
            java.lang.String f7, java.lang.String f8, java.lang.String f9, java.lang.String f10,
            java.lang.String f11, java.lang.String f12, java.lang.String f13, java.lang.Long f14, int mask,
            java.lang.Object marker) {
        // Fourteen values are masked, bits 0x2 through 0x4000, with f14 at 0x4000. Its test is
        // written with == 0 but behaves like the rest: bit set gives null. For example, mask
        // 0x4002 nulls f1 and f14 and keeps f2 to f13.
        logEvent(name, (mask & 2) != 0 ? null : f1, (mask & 4) != 0 ? null : f2, (mask & 8) != 0 ? null : f3,
                (mask & 0x10) != 0 ? null : f4, (mask & 0x20) != 0 ? null : f5, (mask & 0x40) != 0 ? null : f6,
                (mask & 0x80) != 0 ? null : f7, (mask & 0x100) != 0 ? null : f8, (mask & 0x200) != 0 ? null : f9,
                (mask & 0x400) != 0 ? null : f10, (mask & 0x800) != 0 ? null : f11,
                (mask & 0x1000) != 0 ? null : f12, (mask & 0x2000) != 0 ? null : f13,
                (mask & 0x4000) == 0 ? f14 : null);
    }
}
