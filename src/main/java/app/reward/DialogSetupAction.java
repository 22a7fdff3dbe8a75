/*
 * No-argument action that resets the shared CoinFly counter, has the host fragment compute coin
 * flight positions from three of its cached views, then runs an optional follow-up callback.
 */
package app.reward;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.sdk.common.task.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogSetupAction extends Lambda<Unit> implements Function0<Unit> {
    public final SignInFragment host;
    public final Function0<Unit> onShown;

    public DialogSetupAction(SignInFragment signInFragment, Function0<Unit> action2) {
        super(0);
        this.host = signInFragment;
        this.onShown = action2;
    }

    @Override
    public Unit invoke() {
        // Resets the static counter to zero before positions are computed, so the count starts
        // fresh on every invocation.
        CoinFly.count = 0;
        this.host.calcFlyPositions((LottieAnimationView) this.host.findViewCached(StringIds.lav_red_packet),
                (TextView) this.host.findViewCached(StringIds.tv_coin_balance),
                (ConstraintLayout) this.host.findViewCached(StringIds.cl_root));
        // Runs only after the positions are computed; a null callback is skipped.
        Function0<Unit> action2 = this.onShown;
        if (action2 != null) {
            action2.invoke();
        }
        return Unit.INSTANCE;
    }
}
