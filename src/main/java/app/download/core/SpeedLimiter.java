package app.download.core;

import android.content.Context;
import android.os.SystemClock;

import java.util.Arrays;

/** Holds a transfer to a number of bytes a second: each chunk waits until the rate allows it. */
public class SpeedLimiter {

    public static final long MEDIA_BYTES_PER_SECOND = 2L * 1024 * 1024;

    public final long bytesPerSecond;
    public final long startTime = SystemClock.elapsedRealtime();
    public long passed;

    public SpeedLimiter(long bytesPerSecond) {
        this.bytesPerSecond = bytesPerSecond;
    }

    /** The limiter for a content type, or null when the type is not one that is limited. */
    public static SpeedLimiter forMimeType(Context context, String mimeType) {
        return ConnectivityUtils.isTarget(mimeType) ? new SpeedLimiter(MEDIA_BYTES_PER_SECOND) : null;
    }

    /** Returns the first {@code len} bytes once the rate lets them pass. */
    public byte[] limit(byte[] buffer, int len) {
        passed += len;
        long due = startTime + passed * 1000 / bytesPerSecond;
        long wait = due - SystemClock.elapsedRealtime();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return null;
            }
        }
        return Arrays.copyOf(buffer, len);
    }
}
