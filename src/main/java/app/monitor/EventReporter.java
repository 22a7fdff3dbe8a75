package app.monitor;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.preload.BinderFactory;
import app.strings.StringDecoder;
import app.runtime.core.AppContext;
import app.usage.core.session.report.task.ReportTask;

/**
 * Reports patch events together with the current patch and base ids.
 */
@SuppressLint("LongLogTag")
public final class EventReporter {

    public static String patchId = "";
    public static String baseId = "";

    public static final ReportTask reporter = BinderFactory.createTask();

    public static void setIds(String baseId2, String patchId2) {
        if (baseId2 != null) {
            baseId = baseId2;
        }
        if (patchId2 != null) {
            patchId = patchId2;
        }
    }

    public static void report(String key, String subKey, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), key);
        if (subKey != null) {
            bundle.putString(StringDecoder.decode(""), subKey);
        }
        if (value != null) {
            bundle.putString(StringDecoder.decode(""), value);
        }
        bundle.putString(StringDecoder.decode(""), patchId);
        bundle.putString(StringDecoder.decode(""), baseId);
        AppContext.sendReport(StringDecoder.decode(""), 84030837, bundle);
    }

    /**
     * Reports an event without a value.
     *
     * @param subKey event key
     * @param detail additional detail
     */
    public static void reportPair(final String subKey, final String detail) {
        report(subKey, detail, null);
    }

    /**
     * Reports directly via the remote reporter task, ignoring an unavailable reporter.
     *
     * @param detail detail payload
     * @param extra  secondary payload
     */
    public static void reportQuietly(final String detail, final String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), detail);
        if (extra != null) {
            bundle.putString(StringDecoder.decode(""), extra);
        }
        try {
            reporter.report(67240821, bundle);
        } catch (IllegalStateException e) {
            // ignore
        }
    }
}
