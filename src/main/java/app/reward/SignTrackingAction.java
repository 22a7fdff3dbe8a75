package app.reward;

import analytics.events.AnalyticsEventsKt;
import app.paste.api.service.ServiceLocator;
import app.coin.task.TaskApi;

import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.uc6ue7uc6uee;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ueeue7uc6u131uc6ue7_2;

public final class SignTrackingAction extends ueeue7uc6u131uc6ue7_2 implements uc6ue7uc6uee {
    public final int rewardAmount;

    public final int signDay;

    public final SignInFragment fragment;

    public SignTrackingAction(SignInFragment fragment, int signDay, int rewardAmount) {
        super(0);
        this.fragment = fragment;
        this.signDay = signDay;
        this.rewardAmount = rewardAmount;
    }

    @Override
    public Object invoke() {
        SignInFragment fragment = this.fragment;
        if (fragment != null) {
            // isSigned takes precedence over isDaySigned. If neither is true, the state is
            // "no_sign".
            String signState = ServiceLocator.instance.get(TaskApi.class).isSigned() ? "sign" : ServiceLocator.instance.get(TaskApi.class).isDaySigned() ? "day_sign" : "no_sign";
            AnalyticsEventsKt.logEvent$default("new_user_sign", signState, null, null, null, null, null, null, null, null, null, 2044, null);
            // The event is logged before the dialog is shown, so it is recorded even if showing
            // the dialog fails.
            SignInFragment.showRewardDialog(fragment, this.signDay, this.rewardAmount, new StorageProbe(fragment));
            return ue7uc6ue7uc6ue7_2.ÆçÆî;
        }
        // A null fragment throws NullPointerException, and nothing is logged or shown.
        throw null;
    }
}
