package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.telbezo.cdhorcts.R;
import com.weldeza.bridge.coin.WithdrawBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.launcher.ActivityCache;
import app.launcher.ViewIds;
import app.reward.SignInFragment;
import dialog.PromptFragment;
import wallet.WalletFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void reset() {
        ActivityCache.INSTANCE.setActiveIndex(-1);
    }

    /** The fragment the home screen shows (the others are hidden). */
    public static Fragment shown(HomeActivity home) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void fourTabsSwitchBetweenTheirPages() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabBar bar = home.findViewById(R.id.home_tab_bar);

        assertEquals(4, bar.getChildCount());
        assertTrue(shown(home) instanceof SignInFragment);
        bar.getChildAt(1).performClick();
        assertTrue(shown(home) instanceof PromptFragment);
        bar.getChildAt(2).performClick();
        assertTrue(shown(home) instanceof config.ConfigProvider);
        bar.getChildAt(3).performClick();
        assertTrue(shown(home) instanceof WalletFragment);
        assertEquals(3, bar.getCurrentItem());

        // fewer tabs than the selected one: the first is selected
        bar.setItems(java.util.Arrays.copyOf(bar.items, 2));
        assertEquals(0, bar.getCurrentItem());
    }

    @Test
    public void countdownPromptTapOpensTheHomeScreenAtTabOne() {
        CountdownPromptActivity prompt = Robolectric.buildActivity(CountdownPromptActivity.class).setup().get();
        prompt.findViewById(ViewIds.actionImage).performClick();

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertTrue(shown(home) instanceof PromptFragment);
        assertEquals(1, ((TabBar) home.findViewById(R.id.home_tab_bar)).getCurrentItem());
        assertEquals(-1, ActivityCache.INSTANCE.getActiveIndex());
    }

    /** No account can be made here (see README, hidden strings), so the withdraw ends in the failure toast. */
    @Test
    public void walletTabWithdrawWithoutAnAccountIsRefused() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TabBar bar = home.findViewById(R.id.home_tab_bar);
        bar.getChildAt(3).performClick();
        WalletFragment wallet = (WalletFragment) shown(home);

        wallet.withdraw(new WithdrawBean("0.3", 1, 30));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(home.getString(R.string.login_withdraw_failed), ShadowToast.getTextOfLatestToast());
    }
}
