package app.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;


@RunWith(RobolectricTestRunner.class)
public class BackgroundMonitorTest {

    @Test
    public void checkIsBroadcastSixtySecondsAfterGoingToBackground() {
        Application app = RuntimeEnvironment.getApplication();
        // the start (AppLifecycleHandler) has set the monitor going
        Robolectric.buildActivity(Activity.class).setup().pause().stop();
        assertEquals(0, BackgroundMonitor.getStartedCount(BackgroundMonitor.INSTANCE));

        BackgroundMonitor.sendResetBroadcast();
        ShadowLooper.idleMainLooper();
        int sent = shadowOf(app).getBroadcastIntents().size();

        ShadowLooper checkLooper = shadowOf(BackgroundMonitor.INSTANCE.handler.getLooper());
        checkLooper.idleFor(Duration.ofSeconds(59));
        assertEquals(sent, shadowOf(app).getBroadcastIntents().size());
        checkLooper.idleFor(Duration.ofSeconds(1));
        assertEquals(sent + 1, shadowOf(app).getBroadcastIntents().size());
    }
}
