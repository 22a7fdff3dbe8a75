/*
 * Extends the no-op lifecycle hooks to drive a RedPacketDialog. Event strings are converted and
 * passed to a callback, background and resume clear the dialog's rewardSending flag, and pause
 * rebuilds the overlay view for the dialog's Activity.
 */
package app.reward;

import android.app.Activity;

import app.hook.LifecycleHooks;
import app.hook.NoOpHooks;
import app.paste.api.service.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SignInListener extends NoOpHooks {

    public final RedPacketDialog host;

    public final Function2<Double, String, Unit> callback;

    public SignInListener(RedPacketDialog host, Function2<? super Double, ? super String, Unit> callback) {
        this.host = host;
        this.callback = (Function2<Double, String, Unit>) callback;
    }

    @Override
    public void onEvent(String amount, String ritId) {
        super.onEvent(amount, ritId);
        // A null amount becomes 0.0 and a null id becomes an empty string; a non-numeric amount
        // makes Double.parseDouble throw NumberFormatException, so the callback is not called.
        callback.invoke(amount != null ? Double.parseDouble(amount) : 0.0, ritId == null ? "" : ritId);
    }

    @Override
    public void onBackground() {
        super.onBackground();
        this.host.rewardSending = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        this.host.rewardSending = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceRegistry.instance.get(LifecycleHooks.class).clearOverlay();
        RedPacketDialog dialog = this.host;
        if (dialog.mContext instanceof Activity) {
            // The new view is kept on the dialog, so the overlay check receives the same view that
            // was just created after the old overlay was cleared.
            dialog.rootView = ServiceRegistry.instance.get(LifecycleHooks.class).createView(dialog.mContext);
            ServiceRegistry.instance.get(LifecycleHooks.class).canShowOverlay(dialog.mContext, (Activity) dialog.mContext, dialog.rootView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
