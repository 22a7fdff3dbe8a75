package app.analytics;

import android.content.Context;
import android.os.Bundle;

import app.device.AppContext;

/** Logs the messages the start-up scheduler hands on to the app. */
public final class EventReporter {

    public static final String TASK = "startup";
    public static final int EVENT_MESSAGE = 1;

    private EventReporter() {
    }

    public static void reportScreen(Context context, String json) {
        Bundle data = new Bundle();
        data.putString("message", json);
        AppContext.logEvent(TASK, EVENT_MESSAGE, data);
    }
}
