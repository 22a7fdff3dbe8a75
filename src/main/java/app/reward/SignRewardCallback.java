/*
 * Reads the sign-in promotion reward from a task bean, logs the sign display event and passes the
 * value to MoneyActions. It is one stateless shared instance used as a one-argument Kotlin
 * function.
 */
package app.reward;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import analytics.events.AnalyticsEventsKt;
import app.coin.money.MoneyActions;
import app.paste.api.service.ServiceLocator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignRewardCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final SignRewardCallback INSTANCE = new SignRewardCallback();

    public SignRewardCallback() {
        super(1);
    }

    /**
     * The value comes from the first incentive item. It falls back to 0 when the task, the
     * promotion or the list is null, or when the list is empty, because getOrNull returns null at
     * index 0.
     */
    public final void handleSignTask(SignRelationTaskBean task) {
        int value = 0;
        ArrayList<IncentContentsItemBean> incentContents;
        IncentContentsItemBean orNull;
        SignPromotionBean promotion = task != null ? task.getPromotion() : null;
        if (promotion != null && (incentContents = promotion.getIncentContents()) != null && (orNull = CollectionsKt.getOrNull(incentContents, 0)) != null) {
            value = orNull.getValue();
        }
        AnalyticsEventsKt.logEvent("back_7sign_show", null, null, null, null, null, null, null, null, null, null, 2046, null);
        ((MoneyActions) ServiceLocator.instance.get(MoneyActions.class)).setSignValue(value);
    }

    @Override
    public Unit invoke(Object signRelationTaskBean) {
        // A non-null argument of any other type throws ClassCastException; null is accepted and
        // gives 0.
        handleSignTask((SignRelationTaskBean) signRelationTaskBean);
        return Unit.INSTANCE;
    }
}
