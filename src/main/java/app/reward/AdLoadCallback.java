/*
 * Relays ad-load events from the lifecycle hooks back to a RewardDialog2 host and the caller's
 * result callback. onEvent reports each event as a number and a message, then asks the hooks
 * whether an overlay can be shown. onPause creates a fresh ad view, stores it on host.adView and
 * loads the overlay into it. onEvent reads the view that onPause last stored, so the two share
 * that field on the host.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;

import app.hook.LifecycleHooks;
import app.hook.NoOpHooks;
import app.paste.api.service.ServiceRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdLoadCallback extends NoOpHooks {
    public final RewardDialog2 host;
    /**
     * Receives the parsed event code and the message on every onEvent call.
     */
    public final Function2<Double, String, Unit> onResult;

    public AdLoadCallback(RewardDialog2 rewardDialog, Function2<? super Double, ? super String, Unit> callback2) {
        this.host = rewardDialog;
        this.onResult = (Function2<Double, String, Unit>) callback2;
    }

    @Override
    public void onBackground() {
        super.onBackground();
    }

    @Override
    public void onEvent(String event, String message) {
        super.onEvent(event, message);
        // A null event is reported as 0.0 and a null message as "". A non-numeric event makes
        // Double.parseDouble throw NumberFormatException before the callback runs.
        this.onResult.invoke(Double.valueOf(event != null ? Double.parseDouble(event) : 0.0d), message == null ? "" : message);
        if (this.host.context instanceof Activity) {
            ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).canShowOverlay((Activity) this.host.context, this.host.adView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).onScreenChanged();
        // Only an Activity context gets a new view; otherwise host.adView keeps its earlier value.
        if (this.host.context instanceof Activity) {
            this.host.adView = ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).createView(this.host.context);
            Context context = this.host.context;
            ((LifecycleHooks) ServiceRegistry.instance.get(LifecycleHooks.class)).loadOverlay(context, (Activity) context, this.host.adView);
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
