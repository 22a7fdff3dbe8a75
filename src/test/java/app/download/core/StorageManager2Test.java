package app.download.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;

import java.io.File;
import java.io.RandomAccessFile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class StorageManager2Test {

    private static final long MB = 1024 * 1024;

    @Test
    public void cacheDownloadsKeepToTheQuotaAndTheFreeSpace() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StorageManager2 storage = new StorageManager2(context);
        File cache = storage.getCacheDir();
        String target = new File(cache, "video.part").getPath();
        try (RandomAccessFile old = new RandomAccessFile(new File(cache, "old.bin"), "rw")) {
            old.setLength(60 * MB);
        }
        ShadowStatFs.registerStats(cache, 1 << 20, 1 << 20, 1 << 20);

        storage.reserveSpace(1, target, 30 * MB);
        assertRefused(storage, target, 50 * MB);

        ShadowStatFs.registerStats(cache, 1 << 20, 1000, 1000);
        assertRefused(storage, target, 4 * MB);
    }

    private static void assertRefused(StorageManager2 storage, String target, long bytes) {
        try {
            storage.reserveSpace(1, target, bytes);
            fail("space granted");
        } catch (HttpException e) {
            assertEquals(198, e.getStatusCode());
        }
    }
}
