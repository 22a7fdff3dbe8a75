package app.reward;

import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.uc6ue7uc6uee;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ueeue7uc6u131uc6ue7_2;

/**
 * Zero-argument wrapper that runs an action only if one was given.
 */
public final class OptionalCallbackRunner extends ueeue7uc6u131uc6ue7_2 implements uc6ue7uc6uee {
    public final uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> $onSuccess;

    public OptionalCallbackRunner(uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action) {
        super(0);
        this.$onSuccess = action;
    }

    @Override
    public Object invoke() {
        uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action = this.$onSuccess;
        // A null action is skipped, so invoking this does nothing and returns the same value.
        if (action != null) {
            action.invoke();
        }
        return ue7uc6ue7uc6ue7_2.ÆçÆî;
    }
}
