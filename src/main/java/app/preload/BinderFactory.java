package app.preload;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.usage.core.session.report.task.ReportTask;

/**
 * Makes the report tasks through which parts of the program hand events to the statistics part.
 * That part binds its receiver when it starts; reports made before wait and are handed over then.
 */
public final class BinderFactory {

    public interface Receiver {
        void onReport(String task, int eventId, Bundle payload);
    }

    private static Receiver receiver;
    private static final List<Object[]> pending = new ArrayList<>();

    public static ReportTask createTask() {
        return createTask("");
    }

    public static ReportTask createTask(final String name) {
        return new ReportTask() {
            @Override
            public void report(int eventId, Bundle payload) {
                deliver(name, eventId, payload);
            }
        };
    }

    public static void bind(Receiver target) {
        List<Object[]> waiting;
        synchronized (pending) {
            receiver = target;
            waiting = new ArrayList<>(pending);
            pending.clear();
        }
        for (Object[] report : waiting) {
            target.onReport((String) report[0], (Integer) report[1], (Bundle) report[2]);
        }
    }

    static void deliver(String name, int eventId, Bundle payload) {
        Receiver target;
        synchronized (pending) {
            target = receiver;
            if (target == null) {
                pending.add(new Object[]{name, eventId, payload});
                return;
            }
        }
        target.onReport(name, eventId, payload);
    }
}
