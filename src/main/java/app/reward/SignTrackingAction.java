/*
 * Logs the current sign state and then shows the sign-in result on a SignInFragment. The day and
 * amount are fixed when the action is built, and a HomeSignInAction bound to the same fragment is
 * passed along with them.
 */
package app.reward;

import analytics.events.AnalyticsEventsKt;
import app.paste.api.service.ServiceLocator;
import app.coin.task.TaskApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SignTrackingAction extends Lambda<Unit> implements Function0<Unit> {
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
    public Unit invoke() {
        SignInFragment fragment = this.fragment;
        if (fragment != null) {
            // isSigned is checked first, so "sign" wins even when isDaySigned is also true;
            // "no_sign" is logged only when both are false.
            String signState = ServiceLocator.instance.get(TaskApi.class).isSigned() ? "sign" : ServiceLocator.instance.get(TaskApi.class).isDaySigned() ? "day_sign" : "no_sign";
            AnalyticsEventsKt.logEvent("new_user_sign", signState, null, null, null, null, null, null, null, null, null, 2044, null);
            fragment.showSignResult(this.signDay, this.rewardAmount, new HomeSignInAction(fragment));
            return Unit.INSTANCE;
        }
        // A null fragment ends in a NullPointerException, with no event logged.
        throw null;
    }
}
