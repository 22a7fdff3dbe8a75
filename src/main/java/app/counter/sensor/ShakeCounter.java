/*
 * Counts runs of shakes reported by its own ShakeDetector: onShake extends a run while shakes stay
 * within 3 seconds of each other, and from the tenth shake on it adds to count and reports it
 * through the LevelListener; setCount resets the run.
 */
package app.counter.sensor;

/**
 * 连续晃动计数：
 * - 两次晃动间隔不超过 3 秒视为连续，连续次数逐次加一
 * - 连续达到第 10 次时计数 +10，之后每次连续晃动计数 +1，并通知监听器
 * - 间隔超过 3 秒 → 连续次数重置为 1
 */
public final class ShakeCounter implements ShakeListener {
    public ShakeDetector detector = new ShakeDetector();

    public int level = 0;
    public long prevTime = 0L;
    public long lastTime = 0L;

    // 累积计数（只在连续晃动达到 10 次及以上时增加）
    public int count = 0;

    public LevelListener levelListener;

    public ShakeDetector getDetector() { return detector; }

    public ShakeCounter() {
        detector.setListener(this);
    }

    public void setLevelListener(LevelListener l) { this.levelListener = l; }

    @Override
    public void onShake() {
        prevTime = lastTime;
        lastTime = System.currentTimeMillis();
        // The first shake after construction or setCount sees prevTime 0, so delay is huge and
        // level restarts at 1; nine more shakes within 3 s each then reach level 10 and add 10 to
        // count.
        long delay = lastTime - prevTime;

        if (delay <= 3000) {
            if (level < 9) {
                level++;
            } else {
                if (level == 9) {
                    level++;
                    count += level;
                } else {
                    count++;
                }
                notifyCount();
            }
        } else {
            // 间隔过大，重置为本次触发计 1
            level = 1;
        }
    }

    /** 手动重置/设置当前计数 */
    public void setCount(int c) {
        count = c;
        level = 0;
        prevTime = 0L;
        lastTime = 0L;
        notifyCount();
    }


    public void notifyCount() {
        if (levelListener != null) levelListener.onLevelChanged(count);
    }
}
