/*
 * Holds one Handler bound to the main Looper, created when the class loads, and hands it out
 * through a static getter and the holder accessor; both accessor methods return that same
 * instance.
 */
package app.theme;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainHandler {
    public static final MainHandlerAccessor holder = new MainHandlerAccessor(null);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Handler getMainHandler() {
        return mainHandler;
    }

    public static final class MainHandlerAccessor {
        public MainHandlerAccessor() {
        }

        public final Handler obtainMainHandler() {
            return MainHandler.getMainHandler();
        }

        /**
         * The marker argument is ignored; this only runs the no-argument constructor.
         */
        public MainHandlerAccessor(DefaultConstructorMarker marker) {
            this();
        }

        public final Handler getHandler() {
            return obtainMainHandler();
        }
    }
}
