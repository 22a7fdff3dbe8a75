package app.config.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.telbezo.cdhorcts.R;
import com.weldeza.stepcount.project.TestStepApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.switches.ConfigFacade;
import standin.server.ConfigRoutes;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    @Test
    public void switchChangedOnServerReachesItsObserverAndStatusIsRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer.start(app.getString(R.string.server_url));
        // the started app's own config fetch ends first
        TestStepApplication.awaitStartConfigFetch();
        List<String> told = new ArrayList<>();
        ConfigFacade.ACCESSOR.fetchAsync(told::add, "gate");

        ConfigRoutes.setStatus(0);
        ConfigRoutes.setSwitch("gate", "3");
        assertTrue(ConfigManager.update(null));
        assertEquals(0, ConfigManager.getStatus());
        assertEquals(3, ConfigFacade.ACCESSOR.getInt("gate", 0));
        assertEquals(List.of("gate"), told);

        // an unchanged value is not told again
        ConfigRoutes.setStatus(1);
        assertTrue(ConfigManager.update(null));
        assertEquals(1, ConfigManager.getStatus());
        assertEquals(1, told.size());
    }
}
