package app.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.telbezo.cdhorcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.config.settings.ConfigManager;
import app.core.common.splash.plugin.SplashPlugin;
import standin.server.ConfigRoutes;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BroadcastManagerTest {

    @Test
    public void switchChangedOnServerReachesKeyCallbackOfStartedSwitches() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        StandInServer.start(application.getString(R.string.server_url));
        // the start (SplashPlugin) has started the switches; their thread ends by enabling the broadcasts
        assertTrue(BroadcastManager.initStarted.get());
        awaitStarted();
        // statics outlive the app of an earlier test in this sandbox, where the once-only start ran
        if (BroadcastManager.getConfigFacade().context != application) {
            BroadcastManager.initStarted.set(false);
            BroadcastManager.getBroadcastEnabled().set(false);
            new SplashPlugin().init(application);
            awaitStarted();
        }
        java.lang.reflect.Field appFetch = ConfigManager.class.getDeclaredField("executor");
        appFetch.setAccessible(true);
        ((ExecutorService) appFetch.get(null)).submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> told = new ArrayList<>();
        BroadcastManager.registerCallback(told::add, new String[]{"bm_gate"});
        ConfigRoutes.setSwitch("bm_gate", "7");
        assertTrue(ConfigManager.update(null));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("bm_gate"), told);
        assertEquals(7, BroadcastManager.readReflectInt("bm_gate", 0));
    }

    private static void awaitStarted() throws InterruptedException {
        for (int i = 0; i < 100 && !BroadcastManager.getBroadcastEnabled().get(); i++) {
            Thread.sleep(50);
        }
    }
}
