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

import app.appcontext.ApplicationProvider;
import app.brirelor.impl.ShuMUtils;
import app.context.AppContext;
import app.stats.api.DeviceInfoSource;

@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {

    @Test
    public void startupTaskStoresThatItReadTheDeviceId() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ApplicationProvider.application = app;
        StartupManager manager = StartupManager.start();
        manager.startWithConfig(new DeviceInfoSource() {
            public boolean needsOaid() { return false; }
            public boolean isOaidSupported() { return false; }
            public boolean needsNetworkInfo() { return false; }
            public boolean isTrackingEnabled() { return true; }
            public boolean isLimited() { return false; }
            public boolean isSupported2() { return false; }
            public String getVersion() { return "1"; }
        });
        // the device-id SDK's start, as the scheduler's getPrefsName makes it
        ShuMUtils.init(app, AppContext.getAppKey(), AppContext.getAppSecret());
        assertFalse(new PrefsDeviceTask().isReady());

        manager.loadInBackground();
        long end = System.currentTimeMillis() + 10000;
        while (!new PrefsDeviceTask().isReady() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertFalse(TextUtils.isEmpty(ShuMUtils.queryId));
        assertTrue(new PrefsDeviceTask().isReady());
    }
}
