package app.reward;

import android.content.Context;

import app.coin.money.MoneyActions;
import app.core.common.money.type.RewardType;
import app.paste.api.service.ServiceLocator;

import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.uc6ue7uc6uee;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ud6ue7uc6uc6_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ueeue7uc6u131uc6ue7_2;

public final class SignInLauncher extends ueeue7uc6u131uc6ue7_2 implements uc6ue7_2 {
    public final uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> $onFailure;
    public final uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> $onSuccess;
    public final Context $context;
    public final uc6ue7_2<Double, String, ue7uc6ue7uc6ue7_2> $onResult;

    public SignInLauncher(uc6ue7_2<? super Double, ? super String, ue7uc6ue7uc6ue7_2> onResult, Context context, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> onSuccess, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> onFailure) {
        super(2);
        this.$onResult = (uc6ue7_2<Double, String, ue7uc6ue7uc6ue7_2>) onResult;
        this.$context = context;
        this.$onSuccess = onSuccess;
        this.$onFailure = onFailure;
    }

    @Override
    public Object invoke(Object obj, Object o2) {
        // Any Number is accepted and widened to double, so an Integer 5 arrives as 5.0.
        return invoke(((Number) obj).doubleValue(), (String) o2);
    }

    /**
     * The optional $onResult is told the value and ritId first. The sign-in reward flow then
     * starts with $onSuccess and $onFailure, whether or not $onResult was set.
     */
    public ue7uc6ue7uc6ue7_2 invoke(double value, String ritId) {
        ud6ue7uc6uc6_2.îÖÆîç(ritId, "ritId");
        uc6ue7_2<Double, String, ue7uc6ue7uc6ue7_2> onResult = this.$onResult;
        if (onResult != null) {
            onResult.invoke(Double.valueOf(value), ritId);
        }
        ServiceLocator.instance.get(MoneyActions.class).startReward(this.$context, RewardType.SIGN_IN, this.$onSuccess, this.$onFailure);
        return ue7uc6ue7uc6ue7_2.ÆçÆî;
    }
}
