package engine;

import android.os.Bundle;

import app.base.common.AppContext;
import app.strings.StringDecoder;

/** Reports the config part's events to the statistics part, under the id BroadcastManager.reportStats uses. */
public final class StatsReporter {

    public static final StatsReporter INSTANCE = new StatsReporter();
    public static final int EVENT_ID = 84066677;

    private StatsReporter() {
    }

    public static void report(Bundle params, boolean now) {
        AppContext.reportEvent(StringDecoder.decode(""), EVENT_ID, params);
    }
}
