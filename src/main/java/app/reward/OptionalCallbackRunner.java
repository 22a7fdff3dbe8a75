/*
 * Wraps an optional no-argument action as a Function0; invoking it runs the action only when one
 * was given, skips a null one, and returns Unit.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OptionalCallbackRunner extends Lambda implements Function0 {
    public final Function0<Unit> $onSuccess;

    public OptionalCallbackRunner(Function0<Unit> action) {
        super(0);
        this.$onSuccess = action;
    }

    @Override
    public Object invoke() {
        Function0<Unit> action = this.$onSuccess;
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
