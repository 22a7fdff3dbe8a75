/*
 * Tick callback for a dialog countdown: each call takes the remaining count as a Number and writes
 * it, followed by a fixed suffix, into the host dialog's countdown label.
 */
package app.reward;

import android.widget.TextView;

import app.sdk.common.task.StringIds;
import app.ui.decoration.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountdownLabelUpdater extends Lambda implements Function1 {
    public final ProgressDialog host;

    public CountdownLabelUpdater(ProgressDialog signInHost) {
        super(1);
        this.host = signInHost;
    }

    @Override
    public Object invoke(Object obj) {
        long longValue = ((Number) obj).longValue();
        // The label is looked up on every tick, and if the layout lacks the view the tick is
        // skipped without error.
        TextView textView = (TextView) this.host.findViewById(StringIds.countdownText);
        if (textView != null) {
            textView.setText(longValue + "s后自动打开");
        }
        return Unit.INSTANCE;
    }
}
