/*
 * Zero-argument function object that resets the shared CoinFly counter, has the SignInFragment
 * compute fly-animation positions from three cached views, and then runs an optional follow-up
 * callback.
 */
package app.reward;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.sdk.common.task.StringIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogSetupAction extends Lambda implements Function0 {
    public final SignInFragment host;
    public final Function0<Unit> onShown;

    public DialogSetupAction(SignInFragment signInFragment, Function0<Unit> action2) {
        super(0);
        this.host = signInFragment;
        this.onShown = action2;
    }

    @Override
    public Object invoke() {
        // The counter is static and shared, so it is cleared before calcFlyPositions runs for this
        // setup.
        CoinFly.count = 0;
        this.host.calcFlyPositions((LottieAnimationView) this.host.findViewCached(StringIds.flyAnimation),
                (TextView) this.host.findViewCached(StringIds.flyTargetText),
                (ConstraintLayout) this.host.findViewCached(StringIds.flyContainer));
        Function0<Unit> action2 = this.onShown;
        // onShown is optional; a null callback is skipped and Unit is still returned.
        if (action2 != null) {
            action2.invoke();
        }
        return Unit.INSTANCE;
    }
}
