package engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.broadcast.BroadcastManager;

/** Receives the clock's broadcasts: the dispatcher's timestamp is set anew. */
public final class DateFormatter extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BroadcastManager.updateTimestamp(System.currentTimeMillis());
    }
}
