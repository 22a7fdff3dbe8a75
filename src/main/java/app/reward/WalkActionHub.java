/*
 * Keeps a main-looper Handler and a local BroadcastReceiver in static fields, created once when
 * the class loads. onCreate registers the receiver with LocalBroadcastManager for the walk
 * background and front actions. onDestroy unregisters it and drops every message and callback
 * queued on the handler. A background broadcast removes pending messages with codes 292 and 290,
 * and a front broadcast is matched and returns.
 */
package app.reward;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;

public final class WalkActionHub {

    public static final WalkActionHub instance = new WalkActionHub();

    public static Handler handler;

    public static BroadcastReceiver receiver;

    static {
        // Registered while the home screen lives (onCreate/onDestroy)
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent or an intent without an action is ignored.
                String action = intent != null ? intent.getAction() : null;
                if (action == null) {
                    return;
                }
                // The hash code only narrows the candidates; the equals check confirms the exact
                // action, so a different string with the same hash falls through and returns.
                switch (action.hashCode()) {
                    case 1357129580:
                        if (action.equals("android.intent.action.WALK_ACT_BACKGROUND")) {
                            WalkActionHub hub = WalkActionHub.instance;
                            handler.removeMessages(292);
                            handler.removeMessages(290);
                            return;
                        }
                        return;
                    case -587493109:
                        if (action.equals("android.intent.action.WALK_ACT_FRONT")) {
                            WalkActionHub hub = WalkActionHub.instance;
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        };
        Looper mainLooper = Looper.getMainLooper();
        // Bound to the main looper, so messages are handled on the main thread whichever thread
        // posts them.
        handler = new Handler(mainLooper) {
            @Override
            public void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                switch (msg.what) {
                    case 290: {
                        WalkActionHub hub = WalkActionHub.instance;
                        break;
                    }
                    case 291: {
                        WalkActionHub hub = WalkActionHub.instance;
                        break;
                    }
                    case 292: {
                        WalkActionHub hub = WalkActionHub.instance;
                        break;
                    }
                }
            }
        };
    }

    public static void onCreate(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.WALK_ACT_BACKGROUND");
        filter.addAction("android.intent.action.WALK_ACT_FRONT");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);
    }

    public static void onDestroy(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        // Passing null removes every pending message and callback rather than a single code, so
        // nothing queued runs after the screen is gone.
        handler.removeCallbacksAndMessages(null);
    }
}
