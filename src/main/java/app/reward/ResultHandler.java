/*
 * Ad lifecycle listener for a SignInDialog, built on NoOpHooks so that only onEvent and onPause
 * add behavior. onPause reports a timeout, creates an overlay view, stores it in the dialog's
 * rewardView and shows it. onEvent forwards the amount and id to the confirm callback and then
 * hides that same stored view. Both overlay steps run only when the dialog's context is an
 * Activity.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;

import app.hook.LifecycleHooks;
import app.hook.NoOpHooks;
import app.paste.api.service.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResultHandler extends NoOpHooks {
    public final SignInDialog dialog;
    public final Function2<Double, String, Unit> onConfirm;

    public ResultHandler(SignInDialog signInDialog,
            Function2<? super Double, ? super String, Unit> onConfirm) {
        this.dialog = signInDialog;
        this.onConfirm = (Function2<Double, String, Unit>) onConfirm;
    }

    @Override
    public void onBackground() {
        super.onBackground();
    }

    @Override
    public void onEvent(String amount, String ritId) {
        super.onEvent(amount, ritId);
        Function2<Double, String, Unit> callback = this.onConfirm;
        // A null amount becomes 0.0 and a null id becomes the empty string, so the callback never
        // receives null; a non-numeric amount makes parseDouble throw before the callback runs.
        double parseDouble = amount != null ? Double.parseDouble(amount) : 0.0d;
        if (ritId == null) {
            ritId = "";
        }
        callback.invoke(Double.valueOf(parseDouble), ritId);
        if (this.dialog.context instanceof Activity) {
            // Hides whatever rewardView holds, which is null unless onPause ran first.
            ServiceRegistry.instance.get(LifecycleHooks.class).hideOverlay((Activity) this.dialog.context,
                    this.dialog.rewardView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceRegistry.instance.get(LifecycleHooks.class).onAdTimeout();
        if (this.dialog.context instanceof Activity) {
            this.dialog.rewardView = ServiceRegistry.instance.get(LifecycleHooks.class)
                    .createView(this.dialog.context);
            LifecycleHooks lifecycleHooks = ServiceRegistry.instance.get(LifecycleHooks.class);
            Context c = this.dialog.context;
            lifecycleHooks.showOverlay(c, (Activity) c, this.dialog.rewardView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
