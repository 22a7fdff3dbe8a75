package app.usage.session;

import android.os.Bundle;

import app.bundle2.BundleChecker;
import app.preload.BinderFactory;
import app.startup.StatsManager;
import app.usage.core.session.report.task.ExplicitReport;
import app.usage.preload.UploadMode;

/**
 * Where the program's events enter the statistics part (bound to BinderFactory when StatsManager
 * starts): each allowed event becomes a record on StatsManager's queue. The static forms report the
 * part's own conditions (codes below 100).
 */
public class EventReporter implements BinderFactory.Receiver {

    public static final int TEXT_EVENT = 67240565;
    public static final int CHECK_EVENT = 67240821;

    public static final EventReporter service = new EventReporter();

    public final ExplicitReport explicitReport = new ExplicitReport(this);

    public static EventReporter getService() {
        return service;
    }

    public ExplicitReport getExplicitReport() {
        return explicitReport;
    }

    /** Hands the event over; it is recorded once StatsManager has started and bound this receiver. */
    public void report(String task, int eventId, Bundle data) {
        BinderFactory.createTask(task == null ? "" : task).report(eventId, data);
    }

    @Override
    public void onReport(String task, int eventId, Bundle data) {
        if (!BundleChecker.isCodeAllowed(eventId)) {
            return;
        }
        StatsManager.getInstance().sendRecord(task, eventId, data == null ? null : new Bundle(data),
                0, UploadMode.AUTO.ordinal(), System.currentTimeMillis(), false, false, null, null);
    }

    public void reportEventWithData(int eventId, Bundle data) {
        report("", eventId, data);
    }

    public void reportTextEvent(String text) {
        Bundle data = new Bundle();
        data.putString("text", text);
        report("", TEXT_EVENT, data);
    }

    public static void reportEvent(int code) {
        reportEvent(code, null);
    }

    public static void reportEvent(int code, Bundle data) {
        service.report("", code, data);
    }

    /** A value the checks turned down: the event, the key, what was wrong, and where. */
    public static void reportTextEvent(String event, String key, String type, String category, String source) {
        Bundle data = new Bundle();
        data.putString("event", event);
        data.putString("key", key);
        data.putString("type", type);
        data.putString("category", category);
        data.putString("source", source);
        service.report("", CHECK_EVENT, data);
    }
}
