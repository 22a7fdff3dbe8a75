/*
 * Callback taking one integer; ShakeCounter passes its accumulated count here.
 */
package app.counter.sensor;

/**
 * 晃动计数变化的回调
 */
public interface LevelListener {
    void onLevelChanged(int level);
}
