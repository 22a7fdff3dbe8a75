/*
 * Puts the device in a stable bucket by taking CRC32 of AppContext.getKey(), then tests whether
 * that bucket lies in a requested range. Bucket numbers are cached per bucket count, so the hash
 * is computed once for each distinct size.
 */
package app.device.check;

import android.content.Context;

import androidx.annotation.IntRange;

import app.device.AppContext;
import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.zip.CRC32;

/**
 * 采样工具类，基于标识进行分桶
 *
 */
public class SamplingBucket {

    /**
     * Keyed by bucketSize as a string. This class writes each entry once and never updates it, so
     * a changed key has no effect on sizes already cached.
     */
    public static HashMap<String, Integer> bucketCache = new HashMap<>(4);

    /**
     * 根据采样比例来计算当前是否采样中
     *
     * @param context         上下文
     * @param samplePercent 采样比例
     * @return 当前是否采样中
     */
    public static boolean isInSample(Context context, @IntRange(from = 0, to = 100) int samplePercent) {
        // Example: 30 accepts buckets 1 to 30 out of 100, which selects roughly 30% of keys.
        return isInBucketRange(context, 0, samplePercent, 100);
    }

    /**
     * 根据标识进行分桶，同一标识只会在一个桶里
     *
     * @param context 上下文
     * @param rangeStart 采样范围起始值
     * @param rangeEnd 采样范围结束值
     * @param bucketSize 分桶数量
     * @return 是否在采样范围中
     */
    public static boolean isInBucketRange(Context context, int rangeStart, int rangeEnd, int bucketSize) {
        if (bucketSize <= 0 || rangeStart < 0 || rangeEnd < 0 || rangeStart > bucketSize || rangeEnd > bucketSize || rangeStart > rangeEnd) {
            throw new IllegalArgumentException(StringDecoder.decode("") + bucketSize + StringDecoder.decode("") + rangeStart + StringDecoder.decode("") + rangeEnd);
        }

        // A zero end accepts no bucket, because bucket numbers start at 1.
        if (rangeEnd == 0) {
            return false;
        }
        else {
            String key = String.valueOf(bucketSize);
            Integer sampleNumber = bucketCache.get(key);
            if (null == sampleNumber) {
                final CRC32 crc = new CRC32();
                crc.update(AppContext.getKey().getBytes());
                // getValue is an unsigned 32-bit value held in a long, so the remainder is never
                // negative, and adding 1 gives 1..bucketSize. For example, CRC 1234 with size 100
                // gives 34 + 1 = 35.
                sampleNumber = (int) (crc.getValue() % bucketSize) + 1;
                bucketCache.put(key, sampleNumber);
            }
            // Both bounds are inclusive, so a rangeStart of 0 behaves the same as 1.
            return sampleNumber > 0 && sampleNumber >= rangeStart && sampleNumber <= rangeEnd;
        }
    }

}
