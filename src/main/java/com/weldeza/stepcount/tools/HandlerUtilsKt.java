/*
 * Static helpers that run Kotlin function objects either right away or later, through the shared
 * handler returned by MainHandler.getMainHandler(). runDelayed schedules at an absolute uptime and
 * uses the function object as the message token, which lets cancelDelayed drop it later.
 * runDelayedUntilEvent wraps the function in its own Runnable and pairs it with a lifecycle
 * observer. That observer removes the pending post and itself when the chosen event arrives. The
 * $default method fills in omitted arguments from a bitmask, then delegates.
 */
package com.weldeza.stepcount.tools;

import android.os.SystemClock;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.strings.StringDecoder;
import app.theme.MainHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerUtilsKt {
    /**
     * Runs the function synchronously on the caller's thread after the null check; nothing is
     * posted to the handler.
     */
    public static final void runNow(Function0 function0) {
        Intrinsics.checkNotNullParameter(function0, StringDecoder.decode(""));
        function0.invoke();
    }

    // The function is the post's token, so cancelDelayed can remove it.
    public static final void runDelayed(long j, final Function0<Unit> runnable) {
        Intrinsics.checkNotNullParameter(runnable, StringDecoder.decode(""));
        // The deadline is absolute uptime, not a relative delay: with j = 500 at uptime 10000 the
        // post is due at 10500.
        MainHandler.getMainHandler().postAtTime(new Runnable() {
            @Override
            public final void run() {
                HandlerUtilsKt.runAtOnce(runnable);
            }
        }, runnable, SystemClock.uptimeMillis() + j);
    }

    public static final void runDelayedUntilEvent(final LifecycleOwner owner, long j, final Lifecycle.Event event, final Function0<Unit> runnable) {
        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(event, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(runnable, StringDecoder.decode(""));
        // Held in a final local so removeObserverAndCallback can remove the exact instance that
        // was posted.
        final Runnable runnable2 = new Runnable() {
            @Override
            public final void run() {
                HandlerUtilsKt.runNow(runnable);
            }
        };
        // Cancels the pending callback once the owner reaches the requested lifecycle event
        LifecycleObserver lifecycleObserver = new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public final void onDestroy() {
                Lifecycle.Event event2 = event;
                Lifecycle.Event event3 = Lifecycle.Event.ON_DESTROY;
                // Each of the three handlers acts only when its own event equals the requested
                // one, so a requested event other than these three never triggers removal.
                if (event2 == event3) {
                    removeObserverAndCallback();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void onPause() {
                Lifecycle.Event event2 = event;
                Lifecycle.Event event3 = Lifecycle.Event.ON_PAUSE;
                if (event2 == event3) {
                    removeObserverAndCallback();
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public final void onStop() {
                Lifecycle.Event event2 = event;
                Lifecycle.Event event3 = Lifecycle.Event.ON_STOP;
                if (event2 == event3) {
                    removeObserverAndCallback();
                }
            }

            // Removes the post if it is still queued and unregisters this observer, so removal
            // happens at most once.
            public final void removeObserverAndCallback() {
                MainHandler.getMainHandler().removeCallbacks(runnable2);
                owner.getLifecycle().removeObserver(this);
            }
        };
        owner.getLifecycle().addObserver(lifecycleObserver);
        // Posted without a token, so cancelDelayed cannot match this callback; only the observer's
        // removal cancels it.
        MainHandler.getMainHandler().postDelayed(runnable2, j);
    }

    // Bit 0 of the mask selects the default delay, bit 1 the default event
    public static void runDelayedUntilEvent$default(LifecycleOwner lifecycleOwner, long j, Lifecycle.Event event, Function0 function0, int i, Object obj) {
        // The trailing Object is never read. With mask 3 both defaults apply (delay 0,
        // ON_DESTROY); with mask 1 only the delay becomes 0 and the caller's event is kept.
        if ((i & 1) != 0) {
            j = 0;
        }
        if ((i & 2) != 0) {
            event = Lifecycle.Event.ON_DESTROY;
        }
        runDelayedUntilEvent(lifecycleOwner, j, event, function0);
    }

    public static final void cancelDelayed(final Function0<Unit> runnable) {
        Intrinsics.checkNotNullParameter(runnable, StringDecoder.decode(""));
        // Removes every pending callback and message whose token is this function object, which
        // matches posts made by runDelayed but not those made by runDelayedUntilEvent.
        MainHandler.getMainHandler().removeCallbacksAndMessages(runnable);
    }

    public static final void runAtOnce(Function0 runnable) {
        // Same as runNow; the Runnable posted by runDelayed calls it when the deadline arrives.
        Intrinsics.checkNotNullParameter(runnable, StringDecoder.decode(""));
        runnable.invoke();
    }
}
