package engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.broadcast.ConfigModule;
import app.config.settings.ConfigManager;

/**
 * The config dispatch of the app's main process: events reach it on its own thread (the looper it is
 * given); a network change fetches the remote config again.
 */
public final class ConfigDispatcher extends Handler {

    public final Context context;
    public final List<ConfigModule> modules = new CopyOnWriteArrayList<ConfigModule>();
    public volatile long timestamp;

    public ConfigDispatcher(Looper looper, Context context, byte flags) {
        super(looper);
        this.context = context;
    }

    public void setTimestamp(long timeMillis) {
        this.timestamp = timeMillis;
    }

    /** Hands the event to the dispatch thread; replacing drops the same event still waiting there. */
    public void dispatch(EventType event, boolean replace) {
        if (replace) {
            removeMessages(event.ordinal());
        }
        sendMessage(obtainMessage(event.ordinal(), event));
    }

    public static void dispatchEvent(ConfigDispatcher dispatcher, EventType event) {
        dispatcher.dispatch(event, false);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj == EventType.NETWORK_CHANGED) {
            ConfigManager.startUpdate(null);
        }
    }
}
