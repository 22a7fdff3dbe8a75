package engine;

import android.os.Bundle;

import app.preload.BinderFactory;
import app.util.PermissionChecks;

/**
 * Reports the config part's events to the statistics part, under the id BroadcastManager.reportStats uses;
 * a sampled event only where the work is on (debug builds and 1% of installs, as the statistics' start report).
 */
public final class StatsReporter {

    public static final StatsReporter INSTANCE = new StatsReporter();
    public static final int EVENT_ID = 84066677;

    private StatsReporter() {
    }

    public static void report(Bundle params, boolean sampled) {
        if (sampled && !PermissionChecks.isWorkEnabled()) {
            return;
        }
        BinderFactory.createTask().report(EVENT_ID, params);
    }
}
