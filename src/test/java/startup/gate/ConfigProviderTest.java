package startup.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.switches.ConfigFacade;

@RunWith(RobolectricTestRunner.class)
public class ConfigProviderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // The settings' keys are hidden, so every setting reads the one switch ""
    private void setSwitch(String value) {
        app.getSharedPreferences(ConfigFacade.STORE, 0).edit().putString("", value).commit();
    }

    @Test
    public void unsetSettingsGiveTheirDefaults() {
        assertEquals(3L, ConfigProvider.twoWeekPolicy.resolve());
        assertEquals(3 * 3600L, ConfigProvider.twoWeekPolicy.getSeconds());
        assertEquals(20, ConfigProvider.batchSizeSetting.resolve());
        assertTrue(ConfigProvider.enableCache.resolve());
    }

    @Test
    public void switchValuesAreClampedToEachSettingsBounds() {
        setSwitch("5000");
        assertEquals(336L, ConfigProvider.twoWeekPolicy.resolve());
        assertEquals(1440L * 60_000L, ConfigProvider.dailyPolicy.getMillis());
        assertEquals(100, ConfigProvider.batchSizeSetting.resolve());

        setSwitch("0");
        assertEquals(1L, ConfigProvider.twoWeekPolicy.resolve());
        assertEquals(10L, ConfigProvider.dailyPolicy.resolve());
        assertEquals(0, ConfigProvider.batchSizeSetting.resolve());
        assertEquals(100, ConfigProvider.maxEntriesSetting.resolve());
        assertFalse(ConfigProvider.enableCache.resolve());

        setSwitch("12");
        assertEquals(12L, ConfigProvider.twoWeekPolicy.resolve());
        assertEquals(12, ConfigProvider.batchSizeSetting.resolve());
    }
}
