/*
 * Starts StatsManager with StatsConfig and follows two paths. First, an event recorded with no
 * network lands in the spool file, is later uploaded to the server at server_url, and the file is
 * then gone. Second, SessionTracker records a new session event when an activity starts after more
 * than five minutes in the background. Scheduler work runs on its handler's looper, which idle(ms)
 * advances in shadow time. The upload itself is awaited with real sleeps and the scheduler's
 * uploading flag.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import com.telbezo.cdhorcts.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.device.check.EventReporter;
import app.usage.session.SessionTracker;
import core.event.model.EventRecord;
import standin.server.StandInServer;
import standin.server.StatsRoutes;

/** J29: events recorded, spooled and uploaded; sessions. Started as the program's start starts them. */
@RunWith(RobolectricTestRunner.class)
public class StatsManagerTest {

    Application app;
    StatsManager stats;
    /**
     * The scheduler handler's looper, not the main one, so that is the looper idle advances.
     */
    Looper looper;

    @Before
    public void startStats() {
        app = RuntimeEnvironment.getApplication();
        // no network: recorded events wait in the spool file
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        stats = StatsManager.getInstance();
        // The config class is passed by name, as in the program's own start.
        stats.startWithConfig(StatsConfig.class.getName());
        looper = stats.getSchedulerInstance().handler.getLooper();
        // 10 ms of looper time lets start-up finish before isStarted is checked.
        idle(10);
        assertTrue(stats.isStarted());
    }

    void idle(long ms) {
        // idleFor moves this looper's clock forward and runs what comes due, so minutes of delay
        // pass without real waiting.
        shadowOf(looper).idleFor(Duration.ofMillis(ms));
    }

    /** The recorded events with that id: waiting in the queue and in the spool file. */
    List<EventRecord> recorded(int id) throws Exception {
        // Queued events are copied into a new list, so adding spooled ones below leaves the
        // scheduler's list untouched.
        List<EventRecord> all = new ArrayList<>(stats.getSchedulerInstance().pendingEvents);
        // The spool file sits in the app's files dir under the scheduler's key and holds one
        // serialized EventRecord array; if the file is absent, nothing is added.
        File spool = app.getFileStreamPath(stats.getSchedulerInstance().getKey());
        if (spool.exists()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(spool))) {
                for (EventRecord r : (EventRecord[]) in.readObject()) {
                    all.add(r);
                }
            }
        }
        List<EventRecord> found = new ArrayList<>();
        for (EventRecord r : all) {
            if (r.getEN() == id) {
                found.add(r);
            }
        }
        return found;
    }

    @Test
    public void loggedEventsAreSpooledThenUploadedAndHeldDecoded() throws Exception {
        StandInServer.start(app.getString(R.string.server_url));
        // With no active network, the launch event is written to the spool instead of being sent.
        EventReporter.reportLaunch();
        idle(2000);
        File spool = app.getFileStreamPath(stats.getSchedulerInstance().getKey());
        assertTrue(spool.exists());
        assertEquals(1, recorded(67262581).size());

        // The test expects scheduleRetry to start an upload although the network is still null;
        // 600 ms of looper time lets it begin.
        stats.getSchedulerInstance().scheduleRetry("");
        idle(600);
        // Events reach the server on real time, so its events are polled every 20 ms for up to 10
        // s.
        long end = System.currentTimeMillis() + 10000;
        List<StatsRoutes.Event> launches = new ArrayList<>();
        while (launches.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            for (StatsRoutes.Event event : StatsRoutes.events()) {
                if ("67262581".equals(event.id)) {
                    launches.add(event);
                }
            }
        }
        assertEquals(1, launches.size());
        // The server keeps the event decoded with its values as an object, and only the presence
        // of the key "" is checked.
        assertTrue(launches.get(0).values.has(""));
        // The spool is deleted once the upload ends, so the test waits for the uploading flag to
        // drop first.
        while (stats.getSchedulerInstance().uploading.get() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(spool.exists());
    }

    @Test
    @Config(instrumentedPackages = "app.usage.session")
    public void aStartAfterFiveMinutesInBackgroundIsANewSession() throws Exception {
        SessionTracker.register(app);
        // The event id under which session events are recorded, as filtered by recorded().
        int session = 84019829;
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        // The first activity start records one session event.
        assertEquals(1, recorded(session).size());
        first.pause().stop();
        // After one minute in the background, the second start brings the count to 2.
        idle(60_000);
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, recorded(session).size()); // the first day is stored now
        second.pause().stop();

        // Four more minutes stays under five, so the third start records nothing new.
        idle(4 * 60_000);
        ActivityController<Activity> third = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, recorded(session).size());
        third.pause().stop();

        // Six minutes is past five, so the next start adds a third session event, and idle(10)
        // lets the scheduler take it in.
        idle(6 * 60_000);
        Robolectric.buildActivity(Activity.class).setup();
        idle(10);
        assertEquals(3, recorded(session).size());
    }
}
