package app.device.check;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.device.AppContext;

@RunWith(RobolectricTestRunner.class)
public class SamplingBucketTest {

    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theBucketIsTheCrcOfTheInstallKey() {
        CRC32 crc = new CRC32();
        crc.update(AppContext.getKey().getBytes());
        int bucket = (int) (crc.getValue() % 100) + 1;
        assertTrue(SamplingBucket.isInBucketRange(context, bucket, bucket, 100));
        assertFalse(SamplingBucket.isInBucketRange(context, 0, bucket - 1, 100));
        assertTrue(SamplingBucket.isInSample(context, 100));
        assertFalse(SamplingBucket.isInSample(context, 0));
    }

    @Test
    public void boundsOutsideTheBucketsAreRefused() {
        int[][] bad = {{0, 10, 0}, {-1, 10, 100}, {0, 101, 100}, {20, 10, 100}, {101, 101, 100}};
        for (final int[] b : bad) {
            assertThrows(IllegalArgumentException.class, () -> SamplingBucket.isInBucketRange(context, b[0], b[1], b[2]));
        }
    }
}
