package app.reward;

import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.uc6ue7uc6uee;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ueeue7uc6u131uc6ue7_2;

public final class InvokeCallback extends ueeue7uc6u131uc6ue7_2 implements uc6ue7uc6uee {
    public final uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> $callback;

    public InvokeCallback(uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action) {
        super(0);
        this.$callback = action;
    }

    @Override
    public Object invoke() {
        // $callback is not null-checked, unlike in OptionalCallbackRunner, so a null action throws
        // when this runs.
        this.$callback.invoke();
        return ue7uc6ue7uc6ue7_2.ÆçÆî;
    }
}
