package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.telbezo.cdhorcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeActivity;
import app.home.HomeActivityTest;
import app.home.TabBar;
import app.ui.tabs2.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    // The switch's key is hidden, so it is one key with the step record (a text) that the earn tab's step refresh
    // writes: a new home screen reads the switch on again (README, hidden strings). The page's next view reads it back.
    @Test
    public void switchOfTheThirdTabKeepsItsValueForThePagesNextView() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((TabBar) home.findViewById(R.id.home_tab_bar)).getChildAt(2).performClick();
        Fragment page = HomeActivityTest.shown(home);
        assertTrue(page instanceof SettingsFragment);
        SwitchCompat toggle = page.requireView().findViewById(ResourceIds.pagerDots);
        assertTrue(toggle.isChecked());
        assertEquals("cdhorcts", ((TextView) page.requireView().findViewById(ResourceIds.tabBar)).getText().toString());

        toggle.performClick();
        home.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        home.getSupportFragmentManager().beginTransaction().attach(page).commitNow();

        assertFalse(((SwitchCompat) page.requireView().findViewById(ResourceIds.pagerDots)).isChecked());
    }
}
