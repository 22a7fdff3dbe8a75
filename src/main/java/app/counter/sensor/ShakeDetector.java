/*
 * Turns accelerometer samples into shake events: each sample becomes a vector magnitude, and
 * atLeastTwo compares it with the previous frame to record valleys and confirm peaks. On a peak,
 * detectShake reports a shake if the peak-to-valley swing reaches limit and minIntervalMs has
 * passed since lastShakeTime; swings of at least minValue also feed a four-slot window that sets
 * the next limit.
 */
package app.counter.sensor;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 基于加速度幅值的晃动检测：
 * - 动态阈值：根据最近几次峰谷差自适应
 * - 峰谷确认：由升转降确认波峰，由降转升记录波谷
 * - 最小间隔：防连点
 * - 质量门槛：上升段至少持续两次（除非幅值已很大）
 *
 * 对外：setListener() / onSensorChanged() / onAccuracyChanged()
 */
public final class ShakeDetector implements SensorEventListener {

    public float[] sensorData = new float[3];

    // 最近一次的加速度幅值
    public float magnitude;

    // ==== 时间/间隔 ====
    public long lastShakeTime = 0L;
    public long currentTime   = 0L;
    public long lastPeakTime  = 0L;
    public int  minIntervalMs = 250;

    // ==== 幅值基线 ====
    public float value = 0F;         // 上一帧
    public float peak  = 0F;         // 当前峰值
    public float valley= 0F;         // 当前谷值

    // ==== 动态阈值 ====
    public float limit = 2F; // 初始值
    public final int arraySize = 4; // 阈值平滑窗口长度
    public float[] valueArray = new float[arraySize];
    public final float minValue = 1.3F; // ≈ 0.13g，更新阈值所需的最小峰谷差
    public int count = 0; // 窗口已填充的样本数

    // ==== 连续峰去噪 ====
    public int peakRunLen = 0;
    public boolean isUpRun = false;
    public boolean wasUpRun = false;
    public int lastPeakRunLength = 0;

    public ShakeListener listener;

    public void setListener(ShakeListener l) { listener = l; }

    @Override
    public void onSensorChanged(SensorEvent event) {
        for (int i = 0; i < 3; i++) sensorData[i] = event.values[i];
        magnitude = (float) Math.sqrt(
                sensorData[0] * sensorData[0] +
                        sensorData[1] * sensorData[1] +
                        sensorData[2] * sensorData[2]
        );
        detectShake(magnitude);
    }
    @Override public void onAccuracyChanged(Sensor s, int a) {}

    // 阈值平滑：窗口未满时只填充样本并沿用当前阈值；窗口已满时按整窗口算出新阈值，再滑窗放入最新样本
    public float getLimitIfNeeded(float a) {
        // The first four qualifying swings only fill the window, so limit stays at its initial 2
        // until the fifth one arrives.
        if (count < arraySize) {
            valueArray[count] = a;
            count++;
            return limit;
        }
        // 正常滑窗更新
        float newLimit = limitOf(valueArray, arraySize); // 用整窗口算，而非只用最新 a
        System.arraycopy(valueArray, 1, valueArray, 0, arraySize - 1);// 滑窗：丢弃最老，腾出末尾位置
        valueArray[arraySize - 1] = a; // 末尾放入最新 a，确保窗口长度永远为 arraySize
        return newLimit;
    }

    /** 用一组样本估算阈值：求平均后映射到阈值档位 */
    public float limitOf(float[] arr, int winSize) {
        float sum = 0f;
        for (int i = 0; i < winSize; i++) sum += arr[i];
        // Example: a window of 5, 6, 7, 8 gives avg 6.5, which falls in the 4 to 7 band and yields
        // 2.3.
        float avg = sum / arraySize; // 除以窗口长度而非 winSize
        return (avg >= 8) ? 4.3F :
                (avg >= 7 && avg < 8) ? 3.3F :
                        (avg >= 4 && avg < 7) ? 2.3F :
                                (avg >= 3 && avg < 4) ? 2 : 1.3F;
    }

    /** 确认波峰后，按时间间隔与峰谷差判断是否触发晃动，并更新动态阈值 */
    public void detectShake(float a) {
        // 首帧同步
        if (value == 0f) {
            // A zero previous value is treated as the first frame, so only the baseline is stored
            // and no peak is tested.
            value = a;
        } else if (atLeastTwo(a, value)) {
            // The gap is measured from lastShakeTime, which is set both by a reported shake and by
            // a threshold update below.
            lastPeakTime = lastShakeTime;
            currentTime = System.currentTimeMillis();

            long lpt = currentTime - lastPeakTime;
            float amp = peak - valley;
            if (lpt >= minIntervalMs && amp >= limit) {
                lastShakeTime = currentTime;
                if (listener != null) listener.onShake();
            }
            // 抖动剔除 + 动态阈值更新
            long currentGap = currentTime - lastPeakTime;
            float swing = peak - valley;
            // Swings below minValue are treated as jitter and leave the window and limit
            // untouched.
            if (currentGap >= minIntervalMs && swing >= minValue) {
                lastShakeTime = currentTime;
                limit = getLimitIfNeeded(swing);
            }
        }

        // Stored on every path so the next frame compares against this one.
        value = a;
    }

    /** 波峰检测：由升转降且上升段持续≥2次（或上一帧幅值≥20）时记录峰值并返回 true；由降转升时记录谷值 */
    public boolean atLeastTwo(float current, float last) {
        // wasUpRun keeps the previous direction so that a switch between rising and falling can be
        // seen on this frame.
        wasUpRun = isUpRun;
        boolean isPeak = true;
        if (current >= last) {
            isUpRun = true;
            peakRunLen++;
        } else {
            lastPeakRunLength = peakRunLen;
            peakRunLen = 0;
            isUpRun = false;
        }
        // A peak needs a rise lasting at least two frames, or a previous magnitude of at least 20;
        // for example, a single rising frame from 10 to 12 followed by a drop is not a peak.
        if (!isUpRun && wasUpRun && (lastPeakRunLength >= 2 || last >= 20)) {
            peak = last;
        } else {
            // 谷完成
            if (!wasUpRun && isUpRun) valley = last;
            isPeak = false;
        }
        return isPeak;
    }

}
