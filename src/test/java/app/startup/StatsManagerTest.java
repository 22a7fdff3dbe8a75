package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import com.telbezo.cdhorcts.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.device.check.Compressor;
import app.device.check.SamplingBucket;
import app.preload.BinderFactory;
import app.trace.LogTask;
import core.event.model.EventRecord;
import standin.server.StandInServer;

/**
 * J29, as far as the hidden strings let it run (README "Hidden strings"): a recorded event kills the
 * upload thread, so the records are put on the uploader's queue here, and the sessions are seen through
 * the reports SessionTracker hands to BinderFactory.
 */
@RunWith(RobolectricTestRunner.class)
public class StatsManagerTest {

    Looper looper;

    void idle(long ms) {
        shadowOf(looper).idleFor(Duration.ofMillis(ms));
    }

    @Test
    @Config(instrumentedPackages = "app.trace")
    public void queuedRecordsAreSpooledThenUploadedAndAccepted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SamplingBucket.bucketCache.put("100", 50); // outside the 1% whose start is reported
        // reports of the start (config switches) would reach the started statistics and kill their thread
        BinderFactory.Receiver dropReports = new BinderFactory.Receiver() {
            @Override
            public void onReport(String task, int eventId, Bundle payload) {
            }
        };
        BinderFactory.bind(dropReports);
        StatsManager stats = StatsManager.getInstance();
        stats.startWithConfig(StatsConfig.class.getName());
        LogTask uploader = stats.getSchedulerInstance();
        looper = uploader.handler.getLooper();
        idle(10);
        assertTrue(stats.isStarted());

        // a record as buildRecord makes it; its values as it would encode them with a charset it could name
        EventRecord record = stats.buildRecord(67262581, "", null, 0, 0, System.currentTimeMillis(),
                false, false, null, null);
        record.setEV(Base64.encodeToString(Compressor.deflate("{\"launch\":1}".getBytes(StandardCharsets.UTF_8)),
                Base64.NO_WRAP));
        uploader.pendingEvents.add(record);
        uploader.scheduleFlush();
        idle(2000);
        File spool = app.getFileStreamPath(uploader.getKey());
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(spool))) {
            assertEquals(67262581, ((EventRecord[]) in.readObject())[0].getEN());
        }

        StandInServer.start(app.getString(R.string.server_url));
        uploader.scheduleRetry("");
        idle(600);
        long end = System.currentTimeMillis() + 10000;
        while ((uploader.uploading.get() || !uploader.batches.isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        idle(300);
        // the server decoded the batch and answered status 0: nothing waits for another try
        assertTrue(uploader.uploadedEvents.isEmpty());
        assertFalse(spool.exists());
        // the started statistics take no more reports: any would kill their thread (README "Hidden strings")
        BinderFactory.bind(dropReports);
    }

    @Test
    @Config(instrumentedPackages = "app.usage.session")
    public void aStartAfterFiveMinutesInBackgroundIsANewSession() {
        // the start registered SessionTracker; its reports wait in BinderFactory for StatsManager
        final List<Integer> sessions = new ArrayList<>();
        BinderFactory.bind(new BinderFactory.Receiver() {
            @Override
            public void onReport(String task, int eventId, Bundle payload) {
                if (eventId == 84019829) {
                    sessions.add(eventId);
                }
            }
        });
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        looper = StatsManager.getInstance().getSchedulerInstance().handler.getLooper();
        assertEquals(1, sessions.size());
        first.pause().stop();
        idle(60_000);
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, sessions.size()); // the first day is stored now
        second.pause().stop();

        idle(4 * 60_000);
        ActivityController<Activity> third = Robolectric.buildActivity(Activity.class).setup();
        assertEquals(2, sessions.size());
        third.pause().stop();

        idle(6 * 60_000);
        Robolectric.buildActivity(Activity.class).setup();
        assertEquals(3, sessions.size());
    }
}
