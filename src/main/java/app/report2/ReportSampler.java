package app.report2;

import android.content.Context;

import app.usage.session.EventReporter;
import app.usage.session.ReflectiveVersionInfo;
import app.util.PermissionChecks;

/** Reports, for the sampled installs, that the app became active, with its channel. */
public class ReportSampler {

    public static void send(Context context, ReflectiveVersionInfo config, String key) {
        if (context == null || config == null || !PermissionChecks.isWorkEnabled()) {
            return;
        }
        EventReporter.getService().reportTextEvent(key + config.getChannel());
    }
}
