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
    public void aSpoolUnderTheLimitIsReadOnceWithWhatWasAdded() {
        List<EventRecord> first = new ArrayList<>();
        first.add(new EventRecord());
        assertTrue(ObjectFileStore.saveList(first, "spool"));
        assertTrue(ObjectFileStore.saveList(first, "spool"));
        assertEquals(2, ObjectFileStore.loadList("spool").size());
        assertEquals(0, ObjectFileStore.loadList("spool").size());
    }
}
