package app.stats.api;

import android.content.Context;
import android.content.Intent;

import app.device.AppContext;
import app.stats.core.EventTracker;

/** What a main screen asks of the statistics part when it starts. */
public class ServiceFacade {

    /** Broadcast inside the app when the statistics part asks for fresh settings. */
    public static final String ACTION = "app.stats.action.REFRESH";

    public static void refresh() {
        Context context = AppContext.getContext();
        Intent intent = new Intent(ACTION);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void stop() {
        EventTracker.getInstance().cancel();
    }

    public static void start() {
        EventTracker.getInstance().flush();
    }
}
