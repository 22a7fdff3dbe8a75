/*
 * Declares the module contract for the coin and money features, reached like other SdkModule
 * services. Callers pass Kotlin function types as callbacks: Function0 for plain continuations,
 * Function1 for handlers given a Dialog or a SignRelationTaskBean, and Function2 for a handler
 * given a Dialog and a Boolean. Nothing in the signatures fixes the thread a callback runs on, or
 * whether it runs at all.
 */
package app.coin.money;

import android.app.Dialog;
import android.content.Context;

import com.weldeza.bridge.coin.SignRelationTaskBean;

import app.paste.api.service.SdkModule;
import app.paste.api.money.model.RewardType;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface MoneyActions extends SdkModule {
    void destroy();

    void setSignValue(int step);
    void setSignCount(int count);

    void loadSignRelation(Context context, Function0<Unit> action);

    /**
     * Takes the same arguments as showTimedDialog plus a trailing onResult handler, which receives
     * the dialog and a Boolean.
     */
    void showTimedDialogWithResult(Context context, boolean cancelable, long timeoutMs, Function1<? super Dialog, Unit> onDialog, Function0<Unit> action, Function0<Unit> action2, Function2<? super Dialog, ? super Boolean, Unit> onResult);

    void showAdWithDialog(Context context, Function0<Unit> action, Function1<? super Dialog, Unit> onDialog);

    void showSignDialog(Context context, double amount, Function1<? super Dialog, Unit> onDialog, Function0<Unit> action);

    void showAd(Context context, Function0<Unit> action);

    void claimReward(Context context, RewardType rewardType, Function0<Unit> success, Function0<Unit> failure);

    void rewardWithAd(Context context, RewardType rewardType, Function0<Unit> action, Function0<Unit> action2, Function0<Unit> action3);

    void showTimedDialog(Context context, boolean cancelable, long timeoutMs, Function1<? super Dialog, Unit> onDialog, Function0<Unit> action, Function0<Unit> action2);

    /**
     * Differs from submitWithdraw only in having no remark argument; both hand their outcome to
     * callback as a SignRelationTaskBean.
     */
    void submitWithdrawNoPayload(double amount, String accountId, String phone, String extra, String accountName, int wechat, Function1<? super SignRelationTaskBean, Unit> callback);
    void submitWithdraw(double amount, String accountId, String phone, String extra, String accountName, int wechat, String remark, Function1<? super SignRelationTaskBean, Unit> callback);
    void openTask(String taskId, double amount, String adId, Function1<? super SignRelationTaskBean, Unit> callback);
}
