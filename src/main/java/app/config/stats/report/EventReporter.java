package app.config.stats.report;

import android.os.Bundle;

import app.device.AppContext;

/** Hands the config part's events to the statistics part. */
public final class EventReporter {

    private EventReporter() {
    }

    /** The statistics part chooses when to upload; the flag asks for no separate path here. */
    public static void sendEvent(int eventId, Bundle bundle, boolean immediate) {
        AppContext.logEvent("", eventId, bundle);
    }
}
