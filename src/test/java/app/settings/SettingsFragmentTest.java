/*
 * Checks that SettingsFragment's switch starts checked and shows the label text. Flipping it is
 * kept in KvStore, so a new fragment in a new host activity shows it unchecked. KvStore is
 * initialised before each test, because the fragment reads and writes the switch value through it.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.mmkv.KvStore;
import app.ui.tabs2.ResourceIds;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Before
    public void store() {
        KvStore.companion.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void switchKeepsItsValueForTheNextVisit() {
        FragmentActivity first = open();
        // The ResourceIds names are used as they stand; in this fragment pagerDots is the
        // SwitchCompat and tabBar the label.
        SwitchCompat toggle = first.findViewById(ResourceIds.pagerDots);
        assertTrue(toggle.isChecked());
        assertEquals("cdhorcts", ((TextView) first.findViewById(ResourceIds.tabBar)).getText().toString());

        toggle.performClick();

        // A second host is opened, so the unchecked state can only come from the stored value.
        assertFalse(((SwitchCompat) open().findViewById(ResourceIds.pagerDots)).isChecked());
    }

    /**
     * Hosts a new SettingsFragment in a bare FragmentActivity. commitNow creates its views before
     * returning, so findViewById works at once.
     */
    private static FragmentActivity open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SettingsFragment()).commitNow();
        return host;
    }
}
