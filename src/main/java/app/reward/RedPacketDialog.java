/*
 * Shows a non-cancelable red-packet dialog that asks for a rewarded ad, either when the user taps
 * claim or when a six-second countdown runs out. The kind of ad, the analytics event and the
 * teardown hooks all depend on adPositionType, where HOME_POP and WALLET_RED_PACKAGE are the only
 * handled cases. onClaimClick posts timeoutRunnable on the main handler before requesting the ad.
 * complete() removes that runnable, dismisses the dialog and reports either onReward or onResult.
 * dismiss() stops the claim animation, cancels the countdown and fires the type-specific lifecycle
 * hooks. updateProgress fills a five-step bar from login days.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import analytics.events.AnalyticsEventsKt;
import app.hook.LifecycleHooks;
import app.coin.money.MoneyState;
import user.UserState;
import app.paste.api.money.model.RewardType;
import app.paste.api.service.ServiceLocator;
import app.paste.api.service.ServiceRegistry;
import app.coin.task.TaskApi;
import app.core.ui.R;
import app.theme.MainHandler;
import app.theme.ToastUtils;
import app.core.ui.widget.anim.ViewAnimator;
import app.base.ui.widget.dialog.common.LoadingDialog;
import app.ui.decoration.ProgressDialog;
import app.device.AppContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RedPacketDialog extends ProgressDialog implements DialogInterface.OnDismissListener {
    /**
     * Set to true when an ad request starts and back to false when the timeout task runs.
     */
    public boolean adLoading;
    /**
     * Created in show() and cancelled and set to null by both onClaimClick and dismiss, so a claim
     * tap stops the automatic claim.
     */
    public CountdownTimer countDownTimer;
    /**
     * Read only in dismiss(), where false makes a wallet packet skip every teardown hook.
     */
    public final boolean isNeedTrigger;
    public final Context mContext;
    public final Function2<Double, String, Unit> onResult;
    public View rootView;
    /**
     * Set to true once an ad has been requested and not cleared here, so each dialog shows at most
     * one loading dialog and makes at most one ad request.
     */
    public boolean rewardSending;
    public final Function0<Unit> timeoutTask;
    /** How long an ad may load before the timeout task tells of the failure. */
    public static final long AD_TIMEOUT_MILLIS = 5000L;
    /**
     * One fixed instance is kept so that complete() can remove the same runnable that onClaimClick
     * posted.
     */
    public final Runnable timeoutRunnable;
    public RewardType adPositionType;
    public final Function0<Unit> onReward;

    public RedPacketDialog(Context mContext, RewardType adPositionType, Function0<Unit> onReward, Function2<? super Double, ? super String, Unit> onResult, boolean isNeedTrigger) {
        // View.inflate with a non-null root attaches the layout to the new FrameLayout and returns
        // that FrameLayout, so the wrapper is what gets passed to the superclass.
        super(mContext, View.inflate(mContext, R.layout.dialog_red_packet, new FrameLayout(mContext)), -1, 0, 0, 24, null);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(adPositionType, "adPositionType");
        this.mContext = mContext;
        this.adPositionType = adPositionType;
        this.onReward = onReward;
        this.onResult = (Function2<Double, String, Unit>) onResult;
        this.isNeedTrigger = isNeedTrigger;
        // Runs AD_TIMEOUT_MILLIS after a claim unless complete() has removed it first. It clears
        // adLoading and shows a toast when the back hook reports false. It does not dismiss the
        // dialog.
        final class TimeoutTask extends Lambda<Unit> implements Function0<Unit> {
            public TimeoutTask() {
                super(0);
            }

            @Override
            public Unit invoke() {
                RedPacketDialog.this.adLoading = false;
                if (!((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).isBackEnabled()) {
                    ToastUtils.showToast(AppContext.getContext(), "广告加载失败，\n重新点击尝试", 0);
                }
                return Unit.INSTANCE;
            }
        }
        this.timeoutTask = new TimeoutTask();
        // Wraps the task in a Runnable so that the main Handler can post it and later cancel it.
        this.timeoutRunnable = () -> RedPacketDialog.invokeAction(this.timeoutTask);
    }

    /**
     * On failure only onResult is called, with code and message; on success only onReward is
     * called. Either callback may be null, and then nothing is reported.
     */
    public final void complete(boolean success, double code, String message) {
        // Removing the timeout first stops the failure toast from appearing after a result has
        // already arrived.
        MainHandler.getMainHandler().removeCallbacks(this.timeoutRunnable);
        dismiss();
        if (!success) {
            Function2<Double, String, Unit> callback2 = this.onResult;
            if (callback2 != null) {
                callback2.invoke(Double.valueOf(code), message);
                return;
            }
            return;
        }
        Function0<Unit> action = this.onReward;
        if (action != null) {
            action.invoke();
        }
    }

    /**
     * Static bridge that lets a lambda run a Kotlin Function0; the null check throws when the
     * function is null.
     */
    public static final void invokeAction(Function0 tmp0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke();
    }

    /**
     * Called from onCreate, so every findViewById here runs after the content view exists. A
     * missing view is skipped without error.
     */
    public final void initViews() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // HOME_POP and WALLET_RED_PACKAGE bind fl_ad_container through different hooks; any other
        // type leaves the container empty.
        switch (this.adPositionType) {
            case HOME_POP:
                ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).onRefresh((FrameLayout) findViewById(R.id.fl_ad_container), null);
                break;
            case WALLET_RED_PACKAGE:
                ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).bindTo((FrameLayout) findViewById(R.id.fl_ad_container), null);
                break;
            default:
                break;
        }
        ImageView imageView = (ImageView) findViewById(R.id.iv_claim);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RedPacketDialog.onClaimClick(RedPacketDialog.this, view);
                }
            });
        }
        ImageView imageView2 = (ImageView) findViewById(R.id.iv_skip);
        if (imageView2 != null) {
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RedPacketDialog.onSkipClick(RedPacketDialog.this, view);
                }
            });
        }
        ImageView imageView3 = (ImageView) findViewById(R.id.iv_more_tasks);
        if (imageView3 != null) {
            imageView3.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    RedPacketDialog.onMoreTasksClick(RedPacketDialog.this, view);
                }
            });
        }
        ImageView imageView4 = (ImageView) findViewById(R.id.iv_claim);
        if (imageView4 != null) {
            ViewAnimator.startAnimation$default(imageView4, 0L, null, 3, null);
        }
        // Fills the progress bar once when the views are first set up.
        updateProgress();
    }

    /**
     * Shared by the claim button and by the countdown's end, which passes a null view. The
     * countdown is always stopped and its label hidden, even when canStart then refuses and the
     * method returns without requesting an ad.
     */
    public static final void onClaimClick(RedPacketDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        CountdownTimer countdownTimer = dialog.countDownTimer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        dialog.countDownTimer = null;
        TextView textView = (TextView) dialog.findViewById(R.id.tv_countdown);
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        // When TaskApi refuses to start, the countdown stays cancelled, so nothing claims
        // automatically afterwards.
        if (!((TaskApi) ServiceLocator.instance.get(TaskApi.class)).canStart(dialog.mContext)) {
            return;
        }
        if (!dialog.rewardSending) {
            new LoadingDialog(dialog.mContext, "奖励正在发放中", new OptionalCallbackRunner(null)).show();
        }
        // The handler is built on every call but handed on only inside the rewardSending branch
        // below.
        RewardResultHandler resultHandler = new RewardResultHandler(dialog);
        if (!dialog.rewardSending) {
            dialog.rewardSending = true;
            dialog.adLoading = true;
            // Posted before the ad is requested, so a request that never calls back still ends in
            // the timeout task after five seconds.
            MainHandler.getMainHandler().postDelayed(dialog.timeoutRunnable, AD_TIMEOUT_MILLIS);
            SignInListener adListener = new SignInListener(dialog, resultHandler);
            // Activity is passed only when mContext is one, otherwise null; types other than the
            // two handled ones post the timeout but request no ad.
            switch (dialog.adPositionType) {
                case HOME_POP:
                    ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).showHomeRewardAd(dialog.mContext instanceof Activity ? (Activity) dialog.mContext : null, adListener);
                    break;
                case WALLET_RED_PACKAGE:
                    ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).showWalletRewardAd(dialog.mContext instanceof Activity ? (Activity) dialog.mContext : null, adListener);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * When isTaskDone is true, it opens a ConfirmDialog that gets a task to recompute the progress
     * bar; otherwise it shows a toast.
     */
    public static final void onMoreTasksClick(final RedPacketDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        if (((TaskApi) ServiceLocator.instance.get(TaskApi.class)).isTaskDone()) {
            final class RefreshProgressTask extends Lambda<Unit> implements Function0<Unit> {
                public RefreshProgressTask() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    dialog.updateProgress();
                    return Unit.INSTANCE;
                }
            }
            new ConfirmDialog(dialog.mContext, new RefreshProgressTask()).show();
        } else {
            ToastUtils.showToast(AppContext.getContext(), "去做更多任务吧", 0, 4, null);
        }
    }

    /**
     * Skipping counts as success, so it runs onReward and never onResult.
     */
    public static final void onSkipClick(RedPacketDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.complete(true, 0.0d, "");
    }

    /**
     * The parent dismiss runs first, then the animation and the timer are stopped. This is safe to
     * call more than once because the timer field is null-checked and cleared.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ImageView imageView = (ImageView) findViewById(R.id.iv_claim);
        if (imageView != null) {
            ViewAnimator.stopAnimation(imageView);
        }
        CountdownTimer countdownTimer = this.countDownTimer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        this.countDownTimer = null;
        // For wallet packets with isNeedTrigger false, this returns here. The type hooks below
        // are skipped.
        if (this.adPositionType == RewardType.WALLET_RED_PACKAGE) {
            if (!this.isNeedTrigger) {
                return;
            } else {
                ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).onAdFailed(this.mContext instanceof Activity ? (Activity) this.mContext : null, null);
            }
        }
        // A wallet packet that reaches this point has already called onAdFailed and then also runs
        // onDestroy and onTouch. HOME_POP runs onConfigChanged and then playAd.
        switch (this.adPositionType) {
            case HOME_POP:
                ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).onConfigChanged();
                ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).playAd();
                break;
            case WALLET_RED_PACKAGE:
                ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).onDestroy();
                ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).onTouch();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    /**
     * Left empty; the teardown work is done in dismiss() instead.
     */
    @Override // android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void show() {
        super.show();
        // Six seconds counting down on the label, then the packet opens as a claim tap would.
        countDownTimer = new CountdownTimer(6000L, 1000L, new CountdownLabelUpdater(this), () -> {
            // The view is null here, which onClaimClick accepts because it never reads the view.
            onClaimClick(this, null);
            return Unit.INSTANCE;
        });
        countDownTimer.start();
        // The show event is logged only for the two handled types.
        switch (this.adPositionType) {
            case HOME_POP:
                AnalyticsEventsKt.logEvent("home_redpkg_show", null, null, null, null, null, null, null, null, null, null, 2046, null);
                break;
            case WALLET_RED_PACKAGE:
                AnalyticsEventsKt.logEvent("receive_redpkg_show", null, null, null, null, null, null, null, null, null, null, 2046, null);
                break;
            default:
                break;
        }
    }

    /**
     * Example: loginDays 8 with a threshold of 5 gives 3, which gives progress 60 and the label
     * "3/5"; loginDays 2 clamps to 0 and gives 0.
     */
    public final void updateProgress() {
        // Tasks completed beyond the threshold, clamped to 0..5
        int completed = UserState.instance.getLoginDays() - MoneyState.INSTANCE.getThreshold();
        if (completed > 5) {
            completed = 5;
        } else if (completed < 0) {
            completed = 0;
        }
        // This is integer division, so the five steps map to 0, 20, 40, 60, 80 and 100.
        int i = (completed * 100) / 5;
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        if (progressBar != null) {
            progressBar.setProgress(i);
        }
        TextView textView = (TextView) findViewById(R.id.tv_progress);
        if (textView != null) {
            textView.setText(completed + "/5");
        }
    }
}
