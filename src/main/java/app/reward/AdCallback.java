/*
 * Relays ad hook events to a SignInDialog. onEvent turns the score string into a double and passes
 * it with the text to onResult, then passes the dialog's rewardView to
 * LifecycleHooks.canShowOverlay. onPause reports onAdTimeout and, for an Activity context, creates
 * a new rewardView and shows it as an overlay. The other overrides only delegate to NoOpHooks.
 */
package app.reward;

import android.app.Activity;

import app.hook.LifecycleHooks;
import app.hook.NoOpHooks;
import app.paste.api.service.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdCallback extends NoOpHooks {
    public final SignInDialog dialog;
    public final Function2<Double, String, Unit> onResult;

    public AdCallback(SignInDialog dialog, Function2<? super Double, ? super String, Unit> onResult) {
        super();
        this.dialog = dialog;
        this.onResult = (Function2<Double, String, Unit>) onResult;
    }

    @Override
    public void onEvent(String o, String s2) {
        super.onEvent(o, s2);
        // A null score becomes 0.0 and null text becomes ""; a non-numeric score throws
        // NumberFormatException before onResult runs.
        onResult.invoke(o != null ? Double.parseDouble(o) : 0.0, s2 != null ? s2 : "");
        SignInDialog signInHost = this.dialog;
        if (signInHost.context instanceof Activity) {
            ServiceRegistry.instance.get(LifecycleHooks.class).canShowOverlay((Activity) signInHost.context, signInHost.rewardView);
        }
    }

    @Override
    public void onBackground() {
        super.onBackground();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        ServiceRegistry.instance.get(LifecycleHooks.class).onAdTimeout();
        SignInDialog signInHost = this.dialog;
        if (signInHost.context instanceof Activity) {
            // rewardView is replaced before showOverlay, so a later onEvent passes this new view
            // to canShowOverlay.
            signInHost.rewardView = ServiceRegistry.instance.get(LifecycleHooks.class).createView(signInHost.context);
            ServiceRegistry.instance.get(LifecycleHooks.class).showOverlay(signInHost.context, (Activity) signInHost.context, signInHost.rewardView);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
