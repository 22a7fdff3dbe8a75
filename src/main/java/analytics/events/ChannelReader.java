/*
 * Passes each event code and Bundle to a static ReportTask that BinderFactory builds once during
 * class initialization; dispatch rejects a null payload first.
 */
package analytics.events;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import app.usage.core.session.report.task.ReportTask;

import app.preload.BinderFactory;

import app.strings.StringDecoder;

public final class ChannelReader {
    public static final ChannelReader INSTANCE = new ChannelReader();
    public static final ReportTask delegate;

    public final void dispatch(int event, Bundle payload) {
        Intrinsics.checkNotNullParameter(payload, StringDecoder.decode(""));
        delegate.report(event, payload);
    }

    static {
        // Runs once at class load, so every dispatch call reuses this task.
        delegate = BinderFactory.createTask(StringDecoder.decode(""));
    }
}
