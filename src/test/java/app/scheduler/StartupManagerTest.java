package app.scheduler;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.brirelor.impl.ShuMUtils;
import app.context.AppContext;

@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {

    @Test
    public void startedTaskStoresThatItReadTheDeviceId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the start ran StartupManager with the app's device-info config, and its tasks
        StartupManager manager = StartupManager.start();
        assertTrue(manager.started);
        assertTrue(manager.config instanceof DeviceInfoConfig);
        // the device-id SDK's start, as the scheduler's getPrefsName makes it
        ShuMUtils.init(app, AppContext.getAppKey(), AppContext.getAppSecret());
        assertFalse(new PrefsDeviceTask().isReady());

        long end = System.currentTimeMillis() + 10000;
        while (!new PrefsDeviceTask().isReady() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertFalse(TextUtils.isEmpty(ShuMUtils.queryId));
        assertTrue(new PrefsDeviceTask().isReady());
    }
}
