package coin;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A task that takes a while (duration ms, or already completed): its button opens once the time ran out and runs onAction; closing runs onDismiss. The task dialog with no confirm callback. */
public final class TimedDialog extends Task {

    public TimedDialog(Context context, boolean isCompleted, long duration, Function0<Unit> onAction) {
        super(context, isCompleted, duration, onAction, null);
    }
}
