package app.reward;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.coin.money.MoneyActions;
import app.paste.api.service.ServiceLocator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SignRewardHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final SignRewardHandler INSTANCE = new SignRewardHandler();

    public SignRewardHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        // The argument must be a SignRelationTaskBean or null; any other type throws
        // ClassCastException.
        showSignReward((SignRelationTaskBean) obj);
        return Unit.INSTANCE;
    }

    /**
     * setSignValue is called on every path. A null task, promotion or list, or an empty list,
     * sends 0 instead of skipping the update.
     */
    public final void showSignReward(final SignRelationTaskBean t) {
        int value = 0;
        if (t != null) {
            SignPromotionBean promotion = t.getPromotion();
            if (promotion != null) {
                ArrayList<IncentContentsItemBean> incentContents = promotion.getIncentContents();
                if (incentContents != null) {
                    // first entry, or null when the list is empty
                    IncentContentsItemBean item = kotlin.collections.CollectionsKt.getOrNull(incentContents, 0);
                    if (item != null) {
                        value = item.getValue();
                    }
                }
            }
        }
        ServiceLocator.instance.get(MoneyActions.class).setSignValue(value);
    }
}
