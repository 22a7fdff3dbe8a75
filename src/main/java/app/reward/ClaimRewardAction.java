/*
 * Zero-argument function object that, when invoked, asks the held RewardDialog2 to load its ad and
 * then returns Unit.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClaimRewardAction extends Lambda implements Function0 {
    public final RewardDialog2 dialog;

    public ClaimRewardAction(RewardDialog2 rewardDialog2) {
        super(0);
        this.dialog = rewardDialog2;
    }

    @Override
    public Object invoke() {
        this.dialog.loadAd();
        return Unit.INSTANCE;
    }
}
