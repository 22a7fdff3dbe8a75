package app.usage.core.session.report.task;

import android.os.Bundle;

/**
 * Carries event reports (an event id and its values) to the statistics part.
 */
public interface ReportTask {

    void report(int eventId, Bundle payload);
}
