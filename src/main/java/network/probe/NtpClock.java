/*
 * Provides a network-based timestamp. syncTime asks NtpClient for a value with a 10000 ms timeout
 * and records it together with the elapsed-realtime clock. getTime extrapolates from that stored
 * pair. A single shared instance comes from the holder class, and getNetworkTime throws when
 * called on the main looper.
 */
package network.probe;

import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.util.concurrent.ExecutorService;

import app.strings.StringDecoder;

public class NtpClock {
    public NtpClient client = new NtpClient();
    public ExecutorService executor = ShadowExecutors.newSingleThreadExecutor(StringDecoder.decode(""));


    public static NtpClock getInstance() {
        return NtpClockHolder.getInstance();
    }

    /*
     * 返回当前时间戳
     * @return : 时间戳
     */
    @WorkerThread
    public static long getNetworkTime() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException(StringDecoder.decode(""));
        }
        long ntpTime = getInstance().getTime();
        return ntpTime;
    }

    public volatile long syncedTime;
    public volatile long syncedElapsed;

    /**
     * Before any successful sync, syncedTime is 0, so it syncs and returns the new value, which
     * stays 0 if that sync fails. After a sync, it returns syncedTime plus the time elapsed since
     * then. For a sync 90 minutes ago, elapsed is 5,400,000 ms, past the 3,600,000 ms limit, so a
     * resync runs but the extrapolated value is still returned.
     */
    public final long getTime() {
        if(syncedTime != 0) {
            long duration = SystemClock.elapsedRealtime() - syncedElapsed;
            long currentTime = syncedTime + duration;

            if (currentTime - syncedTime >= 60 * 60 * 1000) { // 超过 1 小时需要校准
                syncTime(null);
            }
            return currentTime;
        }

        syncTime(null);
        return syncedTime;
    }

    /**
     * On success, stores client.getClockOffset() as the synced time and stamps the current elapsed
     * realtime, keeping the pair consistent for getTime. On failure, the previous pair stays
     * unchanged.
     */
    public final void syncTime(SyncCallback callback) {
        boolean success = client.requestOffset(StringDecoder.decode(""), 10000);
        if (success) {
            syncedTime = client.getClockOffset();
            syncedElapsed = SystemClock.elapsedRealtime();
            if (callback != null) {
                callback.onSuccess(syncedTime);
            }
        } else if (callback != null) {
            callback.onFailure();
        }
    }

    /*
     * 惰性加载 Singleton 对象
     */
    public static class NtpClockHolder {
        /**
         * Created when the holder class is first initialized, which the JVM does once and
         * thread-safely.
         */
        public static final NtpClock INSTANCE = new NtpClock();

        public static NtpClock getInstance() {
            return INSTANCE;
        }
    }


    public interface SyncCallback {
        void onFailure();

        void onSuccess(long networkTime);
    }

}
