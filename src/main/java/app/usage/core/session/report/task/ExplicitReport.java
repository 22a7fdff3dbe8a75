/*
 * Keeps a reporter and a screen session's ids, stamps bundles with the session's elapsed time and
 * forwards reports with an empty task name.
 */
package app.usage.core.session.report.task;

import android.os.Bundle;

import app.strings.StringDecoder;
import app.usage.session.EventReporter;

/**
 * Reports of one screen session: a session id is the time it started; addTimestamp puts the time since
 * then into the bundle.
 */
public class ExplicitReport {

    public final EventReporter reporter;
    public volatile boolean explicitOnly;
    public volatile String boundSession;
    public volatile String sessionId;

    public ExplicitReport(EventReporter reporter) {
        this.reporter = reporter;
    }

    public void setExplicitOnly() {
        explicitOnly = true;
    }

    public void bindSession(String id) {
        boundSession = id;
    }

    public void setSessionId(String id) {
        sessionId = id;
    }

    public Bundle addTimestamp(Bundle bundle) {
        long start;
        try {
            // sessionId wins over boundSession. If the chosen one is null or not a number, start
            // becomes now and the value is about 0. Example: sessionId "1000" at time 4000 stores
            // 3000.
            start = Long.parseLong(sessionId != null ? sessionId : boundSession);
        } catch (Exception e) {
            start = System.currentTimeMillis();
        }
        bundle.putLong(StringDecoder.decode(""), System.currentTimeMillis() - start);
        return bundle;
    }

    public void report(int eventId, Bundle bundle) {
        reporter.report("", eventId, bundle);
    }
}
