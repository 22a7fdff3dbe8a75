/*
 * Covers ObjectFileStore's spool file. Loading a spool larger than two megabytes deletes it and
 * queues a report event on StatsManager's scheduler. A smaller spool accumulates saved lists and
 * is emptied by the first load. The scheduler has to be started, and its looper run, before events
 * can be seen in its pending list.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.startup.StatsConfig;
import app.startup.StatsManager;
import app.trace.LogTask;
import core.event.model.EventRecord;

@RunWith(RobolectricTestRunner.class)
public class ObjectFileStoreTest {

    @Test
    public void aSpoolOverTwoMegabytesIsDeletedAndReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LogTask queue = StatsManager.getInstance().getSchedulerInstance();
        StatsManager.getInstance().startWithConfig(StatsConfig.class.getName());
        // Advances the scheduler's looper so that the start-up work posted by startWithConfig runs
        // before the spool is touched.
        shadowOf(queue.handler.getLooper()).idleFor(Duration.ofMillis(10));
        File spool = app.getFileStreamPath("spool");
        try (FileOutputStream out = new FileOutputStream(spool)) {
            // 2048 * 1024 + 1 = 2,097,153 bytes, exactly one byte over the limit.
            out.write(new byte[2048 * 1024 + 1]);
        }
        assertTrue(ObjectFileStore.loadList("spool").isEmpty());
        assertFalse(spool.exists());

        // The report goes through the scheduler's looper, so the looper must be advanced again
        // before the event shows up.
        shadowOf(queue.handler.getLooper()).idleFor(Duration.ofMillis(10));
        List<Integer> ids = new ArrayList<>();
        for (EventRecord r : queue.pendingEvents) {
            ids.add(r.getEN());
        }
        assertTrue(ids.contains(30));
    }

    @Test
    public void aSpoolUnderTheLimitIsReadOnceWithWhatWasAdded() {
        List<EventRecord> first = new ArrayList<>();
        first.add(new EventRecord());
        assertTrue(ObjectFileStore.saveList(first, "spool"));
        assertTrue(ObjectFileStore.saveList(first, "spool"));
        // Two saves of one record each give two records on the first load, and the second load
        // finds none, so loading consumes the spool.
        assertEquals(2, ObjectFileStore.loadList("spool").size());
        assertEquals(0, ObjectFileStore.loadList("spool").size());
    }
}
