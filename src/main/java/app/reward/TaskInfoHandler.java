package app.reward;

import com.weldeza.bridge.coin.TaskInfoEntity;

import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.ueeue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ud6ue7uc6uc6_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ueeue7uc6u131uc6ue7_2;

public final class TaskInfoHandler extends ueeue7uc6u131uc6ue7_2 implements ueeue7_2 {
    public final SignInFragment host;

    public TaskInfoHandler(SignInFragment fragment) {
        super(1);
        this.host = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        TaskInfoEntity it = (TaskInfoEntity) obj;
        SignInFragment signInFragment = this.host;
        ud6ue7uc6uc6_2.Æî(it, "it");
        // The entity is stored on the host before the balance refresh and the status calculation
        // run.
        signInFragment.taskInfo = it;
        this.host.refreshBalance();
        int[] calculate = TaskStatusCalculator.INSTANCE.calculate(it);
        SignInFragment fragment = this.host;
        boolean withdrawable = true;
        // Withdrawal is allowed only when calculate[2] is zero; any other value blocks it.
        if (calculate[2] != 0) {
            withdrawable = false;
        }
        fragment.isWithdrawable = withdrawable;
        // calculate must return at least four entries, or this index throws.
        fragment.updateSignDayViews(calculate[3]);
        return ue7uc6ue7uc6ue7_2.ÆçÆî;
    }
}
