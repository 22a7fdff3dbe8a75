package app.coin.money;

import android.app.Dialog;
import android.content.Context;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import app.paste.api.service.SdkModule;
import app.coin.core.money.reward.RewardType;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.uc6ue7uc6uee;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.ueeue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;

public interface MoneyActions extends SdkModule {
    void destroy();

    void setStep(int step);
    void setSignCount(int count);

    void loadSignRelation(Context context, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action);

    void showTimedDialogWithResult(Context context, boolean cancelable, long timeoutMs, ueeue7_2<? super Dialog, ue7uc6ue7uc6ue7_2> onDialog, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action2, uc6ue7_2<? super Dialog, ? super Boolean, ue7uc6ue7uc6ue7_2> onResult);

    void showAdWithDialog(Context context, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action, ueeue7_2<? super Dialog, ue7uc6ue7uc6ue7_2> onDialog);

    void showSignDialog(Context context, double amount, ueeue7_2<? super Dialog, ue7uc6ue7uc6ue7_2> onDialog, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action);

    void showAd(Context context, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action);

    void reward(Context context, RewardType rewardType, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> success, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> failure);

    void rewardWithAd(Context context, RewardType rewardType, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action2, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action3);

    void showTimedDialog(Context context, boolean cancelable, long timeoutMs, ueeue7_2<? super Dialog, ue7uc6ue7uc6ue7_2> onDialog, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action, uc6ue7uc6uee<ue7uc6ue7uc6ue7_2> action2);

    void signRelationWithoutRemark(double amount, String accountId, String phone, String extra, String accountName, int wechat, ueeue7_2<? super SignRelationTaskBean, ue7uc6ue7uc6ue7_2> callback);
    void signRelation(double amount, String accountId, String phone, String extra, String accountName, int wechat, String remark, ueeue7_2<? super SignRelationTaskBean, ue7uc6ue7uc6ue7_2> callback);
    void signRelationByPhone(String phone, double amount, String accountName, ueeue7_2<? super SignRelationTaskBean, ue7uc6ue7uc6ue7_2> callback);
}
