/*
 * Wraps a possibly null no-argument callback so callers can invoke it unconditionally; a null
 * callback turns invoke into a no-op that still returns Unit.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullableCallbackAction extends Lambda<Unit> implements Function0<Unit> {
    public final Function0<Unit> callback;

    public NullableCallbackAction(Function0<Unit> action) {
        super(0);
        this.callback = action;
    }

    @Override
    public Unit invoke() {
        Function0<Unit> action = this.callback;
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
