package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The end of the sign-in dialog's countdown ("…s后自动打开"): the reward opens as a claim tap would. */
public final class DismissListener extends Lambda implements Function0 {
    public final SignInDialog dialog;

    public DismissListener(SignInDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public Object invoke() {
        dialog.claimReward();
        return Unit.INSTANCE;
    }
}
