/*
 * Callback with no arguments; ShakeDetector invokes it once for each detected shake.
 */
package app.counter.sensor;

/**
 * 晃动事件回调（每识别到一次晃动触发一次）
 */
public interface ShakeListener {
    void onShake();
}
