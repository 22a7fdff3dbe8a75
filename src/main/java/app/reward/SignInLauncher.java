/*
 * Two-argument callback that takes a number and an id string. It first passes the pair to an
 * optional onResult function, then asks MoneyActions to claim a SIGN_IN reward with the stored
 * context. The success and failure functions go to claimReward unchanged, so whichever one runs is
 * decided by that call.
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

public final class SignInLauncher extends Lambda<Unit> implements Function2<Object, Object, Unit> {
    public final Function0<Unit> $onFailure;
    public final Function0<Unit> $onSuccess;
    public final Context $context;
    public final Function2<Double, String, Unit> $onResult;

    public SignInLauncher(Function2<? super Double, ? super String, Unit> onResult, Context context, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        super(2);
        this.$onResult = (Function2<Double, String, Unit>) onResult;
        this.$context = context;
        this.$onSuccess = onSuccess;
        this.$onFailure = onFailure;
    }

    @Override
    public Unit invoke(Object obj, Object o2) {
        return invoke(((Number) obj).doubleValue(), (String) o2);
    }

    public Unit invoke(double value, String ritId) {
        // A null id throws here, before onResult or claimReward is reached.
        Intrinsics.checkNotNullParameter(ritId, "ritId");
        Function2<Double, String, Unit> onResult = this.$onResult;
        // A null onResult is skipped, and the claim below still runs.
        if (onResult != null) {
            onResult.invoke(Double.valueOf(value), ritId);
        }
        // The claim runs on every call, after onResult has returned.
        ServiceLocator.instance.get(MoneyActions.class).claimReward(this.$context, RewardType.SIGN_IN, this.$onSuccess, this.$onFailure);
        return Unit.INSTANCE;
    }
}
