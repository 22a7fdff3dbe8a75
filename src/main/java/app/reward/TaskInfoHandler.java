/*
 * Handles a newly delivered TaskInfoEntity for a SignInFragment. It stores the entity, refreshes
 * the balance, and then uses the array from TaskStatusCalculator to set the withdraw flag and the
 * sign-day views.
 */
package app.reward;

import com.weldeza.bridge.coin.TaskInfoEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TaskInfoHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SignInFragment host;

    public TaskInfoHandler(SignInFragment fragment) {
        super(1);
        this.host = fragment;
    }

    @Override
    public Unit invoke(Object obj) {
        TaskInfoEntity it = (TaskInfoEntity) obj;
        SignInFragment signInFragment = this.host;
        // A null entity throws here, before the fragment is changed.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // The entity is stored before refreshBalance runs.
        signInFragment.taskInfoEntity = it;
        this.host.refreshBalance();
        int[] calculate = TaskStatusCalculator.INSTANCE.calculate(it);
        SignInFragment fragment = this.host;
        boolean withdrawable = true;
        // Only index 2 decides the flag. For example, an array with 1 at index 2 and 5 at index 3
        // gives isWithdrawable false and shows 5 sign days.
        if (calculate[2] != 0) {
            withdrawable = false;
        }
        fragment.isWithdrawable = withdrawable;
        fragment.updateSignDayViews(calculate[3]);
        return Unit.INSTANCE;
    }
}
