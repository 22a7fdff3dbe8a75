/*
 * Adapts a no-argument action into a Kotlin Function0 whose invoke runs the action once and then
 * returns Unit.INSTANCE.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeCallback extends Lambda implements Function0 {
    public final Function0<Unit> $callback;

    public InvokeCallback(Function0<Unit> action) {
        super(0);
        this.$callback = action;
    }

    @Override
    public Object invoke() {
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
