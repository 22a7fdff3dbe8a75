/*
 * Provides the coin sign-in and reward actions behind the MoneyActions interface. init registers
 * this instance in ServiceRegistry. The two fields track one TypedDialog and one
 * ComboActionDialog: each is replaced on claimReward or rewardWithAd, fed counts by setSignValue
 * or setSignCount, and dismissed by destroy. The three network methods take the current context,
 * execute a request, post MoneyMarker on result code 1 and hand data or null to the callback. The
 * other dialog methods show dialogs that are not stored.
 */
package app.sign.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import coin.ComboActionDialog;
import coin.PrefsReader;
import coin.RewardDialog;
import coin.RuleDialog;
import coin.SignRelationRequest;
import coin.SignTaskRequest;
import coin.SignTaskShortRequest;
import coin.SimpleDialog;
import coin.Task;
import coin.TimedDialog;
import coin.TypedDialog;
import app.coin.money.MoneyActions;
import app.coin.money.MoneyMarker;
import app.paste.api.money.model.RewardType;
import app.paste.api.service.ServiceRegistry;
import app.core.net.request.Callback;
import app.net.factory.ApiFactory;
import app.step.feature.lifecycle.activity.tracker.ContextProvider;
import app.strings.StringDecoder;
import app.res.all.ViewIdRes;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SignDialogController implements MoneyActions {
    /**
     * The dialog made by the latest claimReward; setSignValue writes its count text. It is null
     * before the first claimReward and after destroy.
     */
    public TypedDialog dialog;

    /**
     * The dialog made by the latest rewardWithAd; setSignCount forwards counts to it.
     */
    public ComboActionDialog altDialog;

    @Override
    public void destroy() {
        // Dismisses whichever tracked dialog exists and clears both fields, so later setSignValue
        // or setSignCount calls do nothing.
        TypedDialog timedDialog = dialog;
        if (timedDialog != null) {
            timedDialog.dismiss();
        }
        dialog = null;
        ComboActionDialog comboDialog = altDialog;
        if (comboDialog != null) {
            comboDialog.dismiss();
        }
        altDialog = null;
    }

    @Override
    public void init(Context context) {
        // The interface's class name is the registry key, so a lookup for MoneyActions resolves to
        // this instance.
        String serviceId = MoneyActions.class.getName();
        ServiceRegistry.instance.register(serviceId, this);
    }

    @Override
    public void submitWithdraw(double money, String taskId, String taskHash, String taskSign, String adId, int relationId, String amount, Function1<? super SignRelationTaskBean, Unit> callback) {
        // With no current context the request is never sent and the callback is never invoked, so
        // callers must not wait on it.
        Context context = ContextProvider.instance.current();
        if (context != null) {
            ApiFactory.INSTANCE.createApi(context).execute(new SignTaskRequest(money, taskId, taskHash, taskSign, adId, relationId, amount, 4, StringDecoder.decode(""), 1), new Callback() {
                @Override
                public void onResult(Object resultValue) {
                    Result result = (Result) resultValue;
                    // Only a non-null result with code 1 counts as success; any other code reaches
                    // the callback as null, as a failure in onError does.
                    boolean success = result != null && result.getCode() == 1;
                    if (success) {
                        // MoneyMarker is posted before the callback runs, so event subscribers see
                        // it first.
                        EventBus.getDefault().post(new MoneyMarker());
                        // 处理签到结果
                        callback.invoke((SignRelationTaskBean) result.getData());
                    } else {
                        callback.invoke(null);
                    }
                }

                @Override
                public void onError(Object resultValue, int code, String message) {
                    Result result = (Result) resultValue;
                    // The error code and message are dropped; the callback only learns that no
                    // data came back.
                    callback.invoke(null);
                }
            });
        }
    }

    @Override
    public void submitWithdrawNoPayload(double money, String taskId, String taskHash, String taskSign, String adId, int relationId, Function1<? super SignRelationTaskBean, Unit> callback) {
        Context context = ContextProvider.instance.current();
        if (context != null) {
            // Follows the same flow as submitWithdraw, but uses SignTaskShortRequest, which takes
            // no amount string.
            ApiFactory.INSTANCE.createApi(context).execute(new SignTaskShortRequest(money, taskId, taskHash, taskSign, adId, relationId, 4, StringDecoder.decode(""), 1), new Callback() {
                @Override
                public void onResult(Object resultValue) {
                    Result result = (Result) resultValue;
                    boolean success = result != null && result.getCode() == 1;
                    if (success) {
                        EventBus.getDefault().post(new MoneyMarker());
                        // 处理签到结果
                        callback.invoke((SignRelationTaskBean) result.getData());
                    } else {
                        callback.invoke(null);
                    }
                }

                @Override
                public void onError(Object resultValue, int code, String message) {
                    Result result = (Result) resultValue;
                    callback.invoke(null);
                }
            });
        }
    }

    @Override
    public void setSignValue(int countText) {
        TypedDialog timedDialog = dialog;
        if (timedDialog != null) {
            // The countdown animator is cancelled first so a running animation cannot overwrite
            // the value written below.
            ValueAnimator valueAnimator = timedDialog.countdownAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            TextView textView = (TextView) timedDialog.findViewById(ViewIdRes.countText);
            ViewGroup.LayoutParams layoutParams = textView != null ? textView.getLayoutParams() : null;
            if (layoutParams != null) {
                // wrap content
                layoutParams.width = -2;
            }
            // For a NEW_COMER dialog a count of 0 shows fixed decoded text instead of a digit. For
            // example, 3 on any dialog type shows "3", and 0 on another type shows "0".
            if (timedDialog.rewardType == RewardType.NEW_COMER && countText == 0) {
                TextView textView2 = (TextView) timedDialog.findViewById(ViewIdRes.countText);
                if (textView2 != null) {
                    textView2.setText(StringDecoder.decode(""));
                    return;
                }
                return;
            }
            TextView textView3 = (TextView) timedDialog.findViewById(ViewIdRes.countText);
            // Without the count view there is nothing to update.
            if (textView3 == null) {
                return;
            }
            textView3.setText(String.valueOf(countText));
        }
    }

    @Override
    public void showSignDialog(Context context, double amount, Function1<? super Dialog, Unit> onShown, Function0<Unit> onClose) {
        // RewardDialog, SimpleDialog, PrefsReader, RuleDialog, TimedDialog and Task instances are
        // shown but not stored, so destroy never dismisses them.
        new RewardDialog(context, amount, onShown, onClose).show();
    }

    @Override
    public void claimReward(Context context, RewardType rewardType, Function0<Unit> onAction, Function0<Unit> onDismiss) {
        Dialog typedDialog = dialog;
        // An old dialog is dismissed only if it is showing; either way the field is replaced, so
        // at most one TypedDialog is tracked.
        if (typedDialog != null && typedDialog.isShowing()) {
            TypedDialog timedDialog = dialog;
            if (timedDialog != null) {
                timedDialog.dismiss();
            }
        }
        dialog = null;
        dialog = new TypedDialog(context, rewardType, onAction, onDismiss);
        TypedDialog timedDialog2 = dialog;
        if (timedDialog2 != null) {
            timedDialog2.show();
        }
    }

    @Override
    public void rewardWithAd(Context context, RewardType rewardType, Function0<Unit> onAction, Function0<Unit> onDismiss, Function0<Unit> onCancel) {
        Dialog comboDialog = altDialog;
        // Same replacement rule as claimReward, applied to altDialog.
        if (comboDialog != null && comboDialog.isShowing()) {
            ComboActionDialog comboDialog2 = altDialog;
            if (comboDialog2 != null) {
                comboDialog2.dismiss();
            }
        }
        altDialog = null;
        altDialog = new ComboActionDialog(context, rewardType, onAction, onDismiss, onCancel);
        ComboActionDialog comboDialog3 = altDialog;
        if (comboDialog3 != null) {
            comboDialog3.show();
        }
    }

    @Override
    public void showAd(Context context, Function0<Unit> onConfirm) {
        new SimpleDialog(context, onConfirm).show();
    }

    @Override
    public void showAdWithDialog(Context context, Function0<Unit> onAction, Function1<? super Dialog, Unit> onShown) {
        new PrefsReader(context, onAction, onShown).show();
    }

    @Override
    public void showTimedDialog(Context context, boolean isCompleted, long duration, Function1<? super Dialog, Unit> onShown, Function0<Unit> onDismiss, Function0<Unit> onAction) {
        TimedDialog timedDialog = new TimedDialog(context, isCompleted, duration, onAction);
        timedDialog.show();
        // The dismiss handler is attached after show(). The wrapper accepts a null onDismiss and
        // still returns Unit.
        timedDialog.onDismiss = new TimedDismissAction(onDismiss);
        // onShown is optional; it receives the dialog that is already showing, so the caller can
        // keep a handle to it.
        if (onShown != null) {
            onShown.invoke(timedDialog);
        }
    }

    @Override
    public void showTimedDialogWithResult(Context context, boolean isCompleted, long duration, Function1<? super Dialog, Unit> onShown, Function0<Unit> onDismiss, Function0<Unit> onAction, Function2<? super Dialog, ? super Boolean, Unit> onConfirm) {
        // Task also takes onConfirm, which receives the dialog and a Boolean; otherwise this
        // matches showTimedDialog.
        Task task = new Task(context, isCompleted, duration, onAction, onConfirm);
        task.show();
        task.onDismiss = new TaskDismissAction(onDismiss);
        if (onShown != null) {
            onShown.invoke(task);
        }
    }

    @Override
    public void openTask(String taskId, double money, String adId, Function1<? super SignRelationTaskBean, Unit> callback) {
        Context context = ContextProvider.instance.current();
        if (context != null) {
            ApiFactory.INSTANCE.createApi(context).execute(new SignRelationRequest(money, adId, taskId), new Callback() {
                @Override
                public void onResult(Object resultValue) {
                    Result result = (Result) resultValue;
                    // Unlike the submit methods, data is passed on whenever the result is
                    // non-null, even if the code is not 1; MoneyMarker is still posted only on
                    // code 1.
                    boolean success = result != null && result.getCode() == 1;
                    if (success) {
                        EventBus.getDefault().post(new MoneyMarker());
                    }
                    // 处理数据
                    SignRelationTaskBean data = result != null ? (SignRelationTaskBean) result.getData() : null;
                    callback.invoke(data);
                }

                @Override
                public void onError(Object resultValue, int code, String message) {
                    Result result = (Result) resultValue;
                    callback.invoke(null);
                }
            });
        }
    }

    @Override
    public void loadSignRelation(Context context, Function0<Unit> onAction) {
        new RuleDialog(context, onAction).show();
    }

    @Override
    public void setSignCount(int countdown) {
        // Counts go only to the rewardWithAd dialog; if none exists, the value is dropped.
        ComboActionDialog dialog = altDialog;
        if (dialog != null) {
            dialog.setCountText(countdown);
        }
    }
}
