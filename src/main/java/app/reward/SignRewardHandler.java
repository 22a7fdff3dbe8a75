package app.reward;

import com.weldeza.bridge.coin.IncentContentsItemBean;
import com.weldeza.bridge.coin.SignPromotionBean;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import java.util.ArrayList;

import app.coin.money.MoneyActions;
import app.paste.api.service.ServiceLocator;

import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.ueeue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ueeue7uc6u131uc6ue7_2;

public final class SignRewardHandler extends ueeue7uc6u131uc6ue7_2 implements ueeue7_2 {
    public static final SignRewardHandler INSTANCE = new SignRewardHandler();

    public SignRewardHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a SignRelationTaskBean or null; any other type throws
        // ClassCastException.
        showSignReward((SignRelationTaskBean) obj);
        return ue7uc6ue7uc6ue7_2.ÆçÆî;
    }

    /**
     * updateSignReward is called on every path. A null task, promotion or list, or an empty list,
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
                    IncentContentsItemBean item = ue7ue7ue7ueeuc6ueeud6.u131uc6.u131uc6_2.Æî(incentContents, 0);
                    if (item != null) {
                        value = item.getValue();
                    }
                }
            }
        }
        ServiceLocator.instance.get(MoneyActions.class).updateSignReward(value);
    }
}
