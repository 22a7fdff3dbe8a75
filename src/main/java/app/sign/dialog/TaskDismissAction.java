/*
 * Wraps an optional Function0 as the dismiss handler for Task dialogs in
 * showTimedDialogWithResult; invoke runs the wrapped action only when it is non-null and always
 * returns Unit.
 */
package app.sign.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TaskDismissAction extends Lambda implements Function0 {
    private final Function0<Unit> action;

    TaskDismissAction(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override
    public Object invoke() {
        if (this.action != null) {
            Function0<Unit> action2 = this.action;
            action2.invoke();
        }
        return Unit.INSTANCE;
    }
}
