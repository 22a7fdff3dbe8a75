/*
 * Adapts a two-argument Kotlin callback that receives a reward amount and an id. It forwards both
 * to an optional listener, then claims the new-comer reward through MoneyActions with the stored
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

public final class NewComerSignCallback extends Lambda<Unit> implements Function2<Object, Object, Unit> {

    public final Function2<Double, String, Unit> listener;

    public final Context context;

    public final Function0<Unit> onSuccess;

    public final Function0<Unit> onFailure;

    public NewComerSignCallback(Function2<? super Double, ? super String, Unit> listener, Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        super(2);
        this.listener = (Function2<Double, String, Unit>) listener;
        this.context = context;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public Unit invoke(Object amountValue, Object ritIdValue) {
        // The amount arrives as any Number and is widened to double; a non-Number or null argument
        // fails the cast or the unboxing before anything else runs.
        double amount = ((Number) amountValue).doubleValue();
        String ritId = (String) ritIdValue;
        Intrinsics.checkNotNullParameter(ritId, "ritId");
        Function2<Double, String, Unit> listener = this.listener;
        if (listener != null) {
            listener.invoke(amount, ritId);
        }
        // The claim runs whether or not a listener was given, and always after the listener
        // returns.
        ServiceLocator.instance.get(MoneyActions.class).claimReward(this.context, RewardType.NEW_COMER, this.onSuccess, this.onFailure);
        return Unit.INSTANCE;
    }

}
