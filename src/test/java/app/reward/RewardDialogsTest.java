package app.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.coin.money.MoneyActions;
import app.paste.api.money.model.RewardType;
import app.paste.api.service.ServiceLocator;
import app.sdk.common.task.StringIds;
import app.sign.dialog.SignDialogController;
import kotlin.Unit;

/**
 * The reward dialogs' claim paths through the started program's modules (the ad stand-in answers at
 * once with a finished ad of amount 0 and no id).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardDialogsTest {

    /** Claiming in the sign-in dialog runs the ad, then hands the sign-in reward to MoneyActions. */
    @Test
    public void signInClaimOpensTheSignInRewardOfMoneyActions() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInDialog dialog = new SignInDialog(activity, 0, null, new SignInCallback(null, activity, null, null));
        dialog.show();

        dialog.findViewById(StringIds.claimButton).performClick();

        assertFalse(dialog.isShowing());
        SignDialogController money = (SignDialogController) ServiceLocator.instance.get(MoneyActions.class);
        assertEquals(RewardType.SIGN_IN, money.dialog.rewardType);
        assertTrue(money.dialog.isShowing());
    }

    /** A red packet opens by itself when its countdown ends and hands the ad's answer to onResult. */
    @Test
    public void redPacketOpensWhenItsCountdownEnds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        double[] result = {-1};
        RedPacketDialog dialog = new RedPacketDialog(activity, RewardType.HOME_POP, null, (amount, ritId) -> {
            result[0] = amount;
            return Unit.INSTANCE;
        }, false);
        dialog.show();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertFalse(dialog.isShowing());
        assertEquals(0.0, result[0], 0.0);
    }

    /** A wallet red packet closed before its countdown ends opens nothing afterwards. */
    @Test
    public void walletRedPacketClosedEarlyStartsNoAd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        double[] result = {-1};
        RedPacketDialog dialog = new RedPacketDialog(activity, RewardType.WALLET_RED_PACKAGE, null, (amount, ritId) -> {
            result[0] = amount;
            return Unit.INSTANCE;
        }, false);
        dialog.show();
        dialog.dismiss();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));

        assertEquals(-1.0, result[0], 0.0);
    }
}
