package app.config2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.settings.ConfigManager;
import app.switches.ConfigFacade;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // The switches' keys are hidden: AppConfig's settings all read the switch ""
    private void storeSwitch(String value) {
        app.getSharedPreferences(ConfigFacade.STORE, 0).edit().putString("", value).commit();
    }

    @Test
    public void aStoredSwitchReachesAppConfigAndTheCallbacksOfItsKey() throws Exception {
        // the started app's own config fetch ends first
        java.lang.reflect.Field appFetch = ConfigManager.class.getDeclaredField("executor");
        appFetch.setAccessible(true);
        if (appFetch.get(null) != null) {
            ((java.util.concurrent.ExecutorService) appFetch.get(null)).submit(() -> { }).get();
        }
        assertEquals(18_000L, AppConfig.instance.getIntervalMillis());
        assertTrue(AppConfig.instance.isFirstLaunch());
        List<String> heard = new ArrayList<>();
        ConfigFacade.ACCESSOR.fetchAsync(heard::add, "");

        storeSwitch("4000");
        ConfigFacade.ACCESSOR.notifyUpdate("");

        assertEquals(1, heard.size());
        assertEquals(4_000L, AppConfig.instance.getTimeoutMillis());
        assertFalse(AppConfig.instance.isFirstLaunch());
    }

    @Test
    public void aSwitchThatIsNoNumberLeavesTheDefaults() {
        storeSwitch("soon");
        assertEquals(18_000L, AppConfig.instance.getIntervalMillis());
        assertTrue(AppConfig.instance.isEnabled());
        assertEquals("soon", AppConfig.instance.getChannel());
    }
}
