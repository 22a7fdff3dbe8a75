/*
 * Sign-in reward dialog that inflates its own layout and wires three buttons and a progress bar in
 * onCreate. On show it logs an event and starts a countdown whose ticks update a label and whose
 * end goes to a DismissListener. The claim button cancels the countdown and starts an ad whose
 * ResultHandler routes the result through finishWithResult(false, ...) to onFailure, while the
 * close button calls finishWithResult(true, ...) to reach onSuccess. countdownTimer is the shared
 * state: claimReward and dismiss both cancel it and clear it.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.events.AnalyticsEventsKt;
import app.hook.LifecycleHooks;
import app.coin.money.MoneyState;
import user.UserState;
import app.paste.api.service.ServiceLocator;
import app.paste.api.service.ServiceRegistry;
import app.coin.task.TaskApi;
import app.sdk.common.task.LayoutIds;
import app.sdk.common.task.StringIds;
import app.theme.ToastUtils;
import app.base.ui.widget.dialog.common.LoadingDialog;
import app.ui.decoration.ProgressDialog;
import app.device.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SignInDialog extends ProgressDialog {
    public final Context context;
    /**
     * Non-null only between show and the next claimReward or dismiss.
     */
    public CountdownTimer countdownTimer;
    /**
     * Overlay view written by ResultHandler.onPause and read by ResultHandler.onEvent to hide it.
     */
    public View rewardView;
    public final Function2<Double, String, Unit> onFailure;
    public final Function0<Unit> onSuccess;

    public SignInDialog(Context mContext, int enterAnimRes, Function0<Unit> onSuccess,
                 Function2<? super Double, ? super String, Unit> onFailure) {
        super(mContext, createView(mContext), -1, 0, 0, 24, null);
        context = mContext;
        this.onSuccess = onSuccess;
        this.onFailure = (Function2<Double, String, Unit>) onFailure;
    }

    /**
     * Static because it runs inside the super constructor call, before any field of this dialog is
     * assigned; the inflated layout is parented to a fresh FrameLayout.
     */
    private static View createView(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        View view = View.inflate(mContext, LayoutIds.dialogSignIn, new FrameLayout(mContext));
        Intrinsics.checkNotNullExpressionValue(view, "inflate(mContext, R.layo…2, FrameLayout(mContext))");
        return view;
    }

    public static final void onRewardClick(SignInDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.claimReward();
    }

    public static final void onCloseClick(SignInDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // Takes the success path, so the amount and id are placeholders that finishWithResult
        // ignores.
        dialog.finishWithResult(true, 0.0, "");
    }

    public static final void onMoreTasksClick(SignInDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // When the task API reports done, a confirmation dialog is shown whose callback recomputes
        // the progress; otherwise only a toast appears and the dialog itself is untouched.
        if (ServiceLocator.instance.get(TaskApi.class).isTaskDone()) {
            Context context = dialog.context;
            Intrinsics.checkNotNullParameter(context, "context");
            new ConfirmDialog(context, () -> {
                dialog.refreshProgress();
                return Unit.INSTANCE;
            }).show();
        } else {
            Context context = AppContext.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext()");
            ToastUtils.showToast(context, "去做更多任务吧", 0, 4, null);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The hooks are notified on every dismiss, including the one made inside finishWithResult.
        ServiceRegistry.instance.get(LifecycleHooks.class).onRetry();
        ServiceRegistry.instance.get(LifecycleHooks.class).pauseAd();
        ServiceRegistry.instance.get(LifecycleHooks.class).resumeAd();
        // Cancelling here stops further ticks and the end callback after the dialog is gone; the
        // field is then cleared so a later cancel is skipped.
        CountDownTimer countdownTimer2 = countdownTimer;
        if (countdownTimer2 != null) {
            countdownTimer2.cancel();
        }
        countdownTimer = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViews();
    }

    @Override
    public void show() {
        super.show();
        AnalyticsEventsKt.logEvent("sign_show", null, null, null, null, null, null, null, null, null, null, 2046,
                null);
        // A new timer is built on every show with 6000L and 1000L, CountdownLabelUpdater for the
        // ticks and DismissListener for the end.
        countdownTimer = new CountdownTimer(6000L, 1000L, new CountdownLabelUpdater(this), new DismissListener(this));
        CountdownTimer countdownTimer2 = countdownTimer;
        if (countdownTimer2 != null) {
            countdownTimer2.start();
        }
    }

    /**
     * Dismisses first, then runs exactly one callback: onSuccess when success is true, otherwise
     * onFailure with the amount and id; a null callback is skipped.
     */
    public final void finishWithResult(boolean success, double amount, String ritId) {
        dismiss();
        if (success) {
            Function0<Unit> action2 = onSuccess;
            if (action2 != null) {
                action2.invoke();
                return;
            }
            return;
        }
        Function2<Double, String, Unit> failureCallback = onFailure;
        if (failureCallback != null) {
            failureCallback.invoke(amount, ritId);
        }
    }

    public final void claimReward() {
        // The label is hidden and the countdown stopped before the ad check, so when canStart is
        // false the dialog stays open with no timer running.
        TextView textView = (TextView) findViewById(StringIds.countdownText);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        CountDownTimer countdownTimer2 = countdownTimer;
        if (countdownTimer2 != null) {
            countdownTimer2.cancel();
        }
        countdownTimer = null;
        if (ServiceLocator.instance.get(TaskApi.class).canStart(context)) {
            ResultHandler cb = new ResultHandler(this, (amount, ritIdValue) -> {
                double doubleValue = ((Number) amount).doubleValue();
                String ritId = (String) ritIdValue;
                Intrinsics.checkNotNullParameter(ritId, "ritId");
                finishWithResult(false, doubleValue, ritId);
                return Unit.INSTANCE;
            });
            LifecycleHooks lifecycleHooks = ServiceRegistry.instance.get(LifecycleHooks.class);
            // A context that is not an Activity passes null as the Activity.
            lifecycleHooks.showAd(context instanceof Activity ? (Activity) context : null, cb);
            // Shown alongside the ad; its callback logs the close event and reveals the close
            // button.
            new LoadingDialog(context, "奖励正在发放中", new OptionalCallbackRunner(() -> {
                AnalyticsEventsKt.logEvent("sign_close", null, null, null, null, null, null, null, null, null, null,
                        2046, null);
                ImageView imageView = (ImageView) findViewById(StringIds.closeButton);
                if (imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                }
                return Unit.INSTANCE;
            })).show();
        }
    }

    public final void initViews() {
        // Neither back press nor outside touches close the dialog, so closing is left to code such
        // as the button handlers.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ServiceRegistry.instance.get(LifecycleHooks.class)
                .loadAd((ConstraintLayout) findViewById(StringIds.adContainer), null);

        View findViewById = findViewById(StringIds.claimButton);
        // Each listener is attached only if its view exists in the inflated layout; a missing view
        // is skipped without error.
        if (findViewById != null) {
            ((ImageView) findViewById).setOnClickListener(view -> SignInDialog.onRewardClick(SignInDialog.this, view));
        }

        View findViewById2 = findViewById(StringIds.closeButton);
        if (findViewById2 != null) {
            ((ImageView) findViewById2).setOnClickListener(view -> SignInDialog.onCloseClick(SignInDialog.this, view));
        }

        View findViewById3 = findViewById(StringIds.moreTasksButton);
        if (findViewById3 != null) {
            ((ImageView) findViewById3).setOnClickListener(view -> SignInDialog.onMoreTasksClick(SignInDialog.this, view));
        }

        // Progress is filled in once at creation and again from the more-tasks confirmation
        // callback.
        refreshProgress();
    }

    public final void refreshProgress() {
        // Progress goes from 80% to 100% in five steps above the threshold
        int threshold = UserState.instance.getLoginDays() - MoneyState.INSTANCE.getThreshold();
        // For example, 7 login days with a threshold of 4 gives 3, so progress is 80 + 60 / 5 =
        // 92. A negative difference clamps to 0 (80%), and anything above 5 clamps to 5 (100%).
        int clampedThreshold = threshold > 5 ? 5 : (threshold < 0 ? 0 : threshold);
        // The clamped value times 20 is always a multiple of 5, so the integer division is exact
        // and each step adds 4.
        int progress = 80 + (clampedThreshold * 20) / 5;

        ProgressBar progressBar = (ProgressBar) findViewById(StringIds.signProgress);
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }

        TextView progressText = (TextView) findViewById(StringIds.progressText);
        if (progressText != null) {
            progressText.setText(progress + "%");
        }
    }
}
