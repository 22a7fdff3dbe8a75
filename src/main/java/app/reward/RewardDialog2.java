/*
 * Shows a non-cancelable reward dialog and routes its outcome to two callbacks. show starts a
 * CountdownTimer; it is cancelled on confirm, in loadAd, and in dismiss. Confirm runs loadAd,
 * which needs TaskApi.canStart, asks LifecycleHooks to load an ad whose completion ends in
 * complete(false, score, rit), and may show a loading dialog that later reveals the close button.
 * complete dismisses first, then calls onRewardClaimed or onFailure.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import analytics.events.AnalyticsEventsKt;
import app.hook.LifecycleHooks;
import app.hook.NoOpHooks;
import app.paste.api.service.ServiceLocator;
import app.paste.api.service.ServiceRegistry;
import app.coin.task.TaskApi;
import app.sdk.common.task.LayoutIds;
import app.sdk.common.task.StringIds;
import app.base.ui.widget.dialog.common.LoadingDialog;
import app.ui.decoration.ProgressDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardDialog2 extends ProgressDialog {
    public final Context context;
    public final Function0<Unit> onRewardClaimed;
    public final Function2<Double, String, Unit> onFailure;
    public View adView;
    /**
     * Set in show; onConfirmClick cancels it without nulling it, and loadAd and dismiss cancel and
     * clear it.
     */
    public CountdownTimer timer;

    public RewardDialog2(Context mContext,
                         Function0<Unit> onRewardClaimed,
                         Function2<? super Double, ? super String, Unit> onFailure) {
        // The content view is built in a static helper because instance members cannot be used
        // before super returns.
        super(mContext, createView(mContext), -1, 0, 0, 24, null);
        this.context = mContext;
        this.onRewardClaimed = onRewardClaimed;
        this.onFailure = (Function2<Double, String, Unit>) onFailure;
    }

    private static View createView(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // With a non-null root, View.inflate attaches the layout to it and returns that root, so
        // the dialog's view is the new FrameLayout.
        View view = View.inflate(mContext, LayoutIds.dialog_reward, new FrameLayout(mContext));
        Intrinsics.checkNotNullExpressionValue(view, "inflate(mContext, R.layo\u2026d, FrameLayout(mContext))");
        return view;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // A null timer, as before show or after loadAd, is skipped.
        ServiceRegistry.instance.get(LifecycleHooks.class).prepareLaunch();
        ServiceRegistry.instance.get(LifecycleHooks.class).onStartup();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up only after super.onCreate; each lookup is null-checked, so a missing
        // view just skips its setup.
        initViews();
    }

    @Override
    public void show() {
        super.show();
        AnalyticsEventsKt.logEvent("nu_pkg_show", null, null, null, null, null, null, null, null, null, null, 2046, null);
        timer = new CountdownTimer(6000, 1000, new CountdownLabelUpdater(this), new ClaimRewardAction(this));
        timer.start();
    }


    public final void initViews() {
        // Outside touches and back presses do not close the dialog; it closes only when code calls
        // dismiss, for example through complete.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        FrameLayout flContainer = findViewById(StringIds.fl_container);
        if (flContainer != null) {
            ServiceRegistry.instance.get(LifecycleHooks.class)
                    .onAdFailed(flContainer, new NoOpHooks());
        }

        ConstraintLayout clThis = findViewById(StringIds.cl_button);
        if (clThis != null) {
            clThis.setOnClickListener(viewC -> onConfirmClick(this, viewC));
        }

        ImageView vCloseAd = findViewById(StringIds.iv_close);
        if (vCloseAd != null) {
            vCloseAd.setOnClickListener(viewC -> onCloseClick(this, viewC));
        }
    }

    public static final void onConfirmClick(RewardDialog2 dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        AnalyticsEventsKt.logEvent(
                "nu_pkg_button_click", null, null, null, null, null, null,
                null, null, null, null, 2046, null
        );
        CountdownTimer countdownTimer = dialog.timer;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        dialog.loadAd();
    }

    /**
     * Close completes with isReward true, so onRewardClaimed runs and the 0.0 score and "" text go
     * unused.
     */
    public static final void onCloseClick(RewardDialog2 dialog, View it) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        AnalyticsEventsKt.logEvent(
                "nu_pkg_close_click", null, null, null, null, null, null,
                null, null, null, null, 2046, null
        );
        dialog.complete(true, 0.0, "");
    }

    /**
     * dismiss runs first, which also cancels the timer; then exactly one callback runs, and a null
     * one is skipped.
     */
    public final void complete(boolean isReward, double score, String rit) {
        this.dismiss();
        if (isReward) {
            if (this.onRewardClaimed != null) this.onRewardClaimed.invoke();
        } else {
            if (this.onFailure != null) this.onFailure.invoke(score, rit);
        }
    }

    public final void loadAd() {
        TextView vLoadFail = findViewById(StringIds.tv_load_fail);
        if (vLoadFail != null) vLoadFail.setVisibility(View.GONE);

        if (timer != null) timer.cancel();
        timer = null;

        // If TaskApi refuses, the method returns with the timer already cancelled and the dialog
        // still open.
        boolean canShow = ServiceLocator.instance.get(TaskApi.class)
                .canStart(this.context);
        if (!canShow) {
            return;
        }

        // Ad completion path: a Number score and a non-null id end the dialog through
        // complete(false, ...), reaching onFailure.
        class CompleteCallback extends Lambda implements Function2 {

            public CompleteCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object o, Object o2) {
                double score = ((Number)o).doubleValue();
                String rit =  (String) o2;
                Intrinsics.checkNotNullParameter(rit, "ritld");
                RewardDialog2.this.complete(false, score, rit);
                return Unit.INSTANCE;
            }
        }
        CompleteCallback onComplete = new CompleteCallback();

        // A non-Activity context skips the ad load, but the loading dialog below may still appear.
        if (this.context instanceof Activity) {
            ServiceRegistry.instance.get(LifecycleHooks.class)
                    .loadAd((Activity) this.context, new AdLoadCallback(this, onComplete));
        }

        boolean isDismissed = ServiceRegistry.instance.get(LifecycleHooks.class).isDismissed();
        if (!isDismissed) {

            class ShowCloseCallback extends Lambda implements Function0 {

                public ShowCloseCallback() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // isDismissed is read again when this runs instead of reusing the earlier
                    // check; the close button shows and is logged only while it is false.
                    if (!ServiceRegistry.instance.get(LifecycleHooks.class).isDismissed()) {
                        AnalyticsEventsKt.logEvent(
                                "nu_pkg_close_show", null, null, null, null, null, null,
                                null, null, null, null, 2046, null
                        );
                        ImageView vCloseAd = RewardDialog2.this.findViewById(StringIds.iv_close);
                        if (vCloseAd != null) {
                            vCloseAd.setVisibility(View.VISIBLE);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            ShowCloseCallback showCloseCallback = new ShowCloseCallback();
            LoadingDialog rewardDialog = new LoadingDialog(
                    this.context,
                    "奖励正在发放中",
                    new OptionalCallbackRunner(showCloseCallback)
            );
            rewardDialog.show();
        }
    }
}
