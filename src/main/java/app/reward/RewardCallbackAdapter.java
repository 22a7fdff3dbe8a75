/*
 * Callback bound to one option position of a RewardTypeDialog. invoke takes a numeric score and a
 * non-null id, dismisses the dialog, then forwards score, id and the stored position to the
 * dialog's callback.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardCallbackAdapter extends Lambda implements Function2 {
    public final RewardTypeDialog dialog;
    public final int position;

    public RewardCallbackAdapter(RewardTypeDialog dialog, int position) {
        super(2);
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        double score = ((Number)o).doubleValue();
        String rit = (String)o2;
        Intrinsics.checkNotNullParameter(rit, "ritId");
        RewardTypeDialog rewardDialog = this.dialog;
        int localPos = this.position;
        // The dialog is dismissed even when no callback is set.
        rewardDialog.dismiss();
        Function3<Double, String, Integer, Unit> opCallBack = rewardDialog.callback;
        if (opCallBack != null) {
            opCallBack.invoke(score, rit, localPos);
        }
        return Unit.INSTANCE;
    }
}
