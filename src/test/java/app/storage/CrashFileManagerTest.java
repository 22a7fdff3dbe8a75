/*
 * Checks that pruneLegacyReports deletes report files whose names are not epoch seconds or that
 * are more than five days old, and trims what remains to nine. The directory gets one six-day-old
 * file, one non-numeric name and eleven files one to eleven seconds old.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashFileManagerTest {

    @Test
    public void reportsOlderThanFiveDaysOrPastTenArePruned() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        File dir = CacheDirs.getPrivateDir(app);
        // Names are Unix seconds, so now drops the milliseconds. The old file sits 6×24×3600 =
        // 518400 s back, a day past the five-day limit.
        long now = System.currentTimeMillis() / 1000;
        File old = new File(dir, String.valueOf(now - 6 * 24 * 3600));
        File unreadable = new File(dir, "report");
        old.createNewFile();
        unreadable.createNewFile();
        for (int i = 1; i <= 11; i++) {
            new File(dir, String.valueOf(now - i)).createNewFile();
        }

        CrashFileManager.pruneLegacyReports(app);

        List<File> left = CrashFileManager.getReportFiles(app);
        // nine fresh ones stay, leaving room for the next
        assertEquals(9, left.size());
        assertFalse(old.exists());
        assertFalse(unreadable.exists());
    }
}
