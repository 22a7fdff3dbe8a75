package analytics.events;

import app.core.analytics.config.AppConfig;
import app.strings.StringDecoder;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * EventPrefix
 *
 * Holds a path prefix made of a decoded string, the configured path segment
 * and a trailing slash.
 */
public final class EventPrefix {
    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String prefix = StringDecoder.decode("")
            + AppConfig.INSTANCE.getPathSegment() + "/";
    @org.jetbrains.annotations.NotNull()
    public static final analytics.events.EventPrefix.PrefixHolder Companion =
            new analytics.events.EventPrefix.PrefixHolder(null);

    @org.jetbrains.annotations.NotNull()
    public static final java.lang.String getPrefix() {
        return prefix;
    }

    /**
     * Companion object that exposes the prefix through a getter.
     */
    public static final class PrefixHolder {

        public PrefixHolder() {
            super();
        }

        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getPrefix() {
            return EventPrefix.getPrefix();
        }

        public PrefixHolder(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
