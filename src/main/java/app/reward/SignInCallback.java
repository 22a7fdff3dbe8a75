/*
 * Receives a reward amount and id as a two-argument Kotlin callback and passes them to an optional
 * listener. It then claims the sign-in reward through MoneyActions, handing over the stored
 * context and the success and failure callbacks.
 */
package app.reward;

import android.content.Context;

import app.coin.money.MoneyActions;
import app.paste.api.money.model.RewardType;
import app.paste.api.service.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SignInCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {

    public final Function2<Double, String, Unit> listener;

    public final Context context;

    public final Function0<Unit> onSuccess;

    public final Function0<Unit> onFailure;

    public SignInCallback(Function2<? super Double, ? super String, Unit> listener, Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        super(2);
        this.listener = (Function2<Double, String, Unit>) listener;
        this.context = context;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public Unit invoke(Object amountValue, Object ritIdValue) {
        double amount = ((Number) amountValue).doubleValue();
        String ritId = (String) ritIdValue;
        // A null id makes the Kotlin null check throw, so neither the listener nor the claim runs.
        Intrinsics.checkNotNullParameter(ritId, "ritId");
        Function2<Double, String, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(amount, ritId);
        }
        // A null listener is skipped; the claim still runs.
        ServiceLocator.instance.get(MoneyActions.class).claimReward(this.context, RewardType.SIGN_IN, this.onSuccess, this.onFailure);
        return Unit.INSTANCE;
    }

}
