package app.upload;

import android.os.Bundle;

import app.stats.core.EventTracker;
import app.trace.TaskBase;

/** The scheduled upload: every statistics queue uploads what it holds. */
public class ScheduledUploadHelper {

    public void run(Bundle data, TaskBase sender) {
        EventTracker.getInstance().flush();
    }
}
