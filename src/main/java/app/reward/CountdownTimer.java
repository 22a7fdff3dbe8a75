/*
 * Wraps Android's CountDownTimer so that each tick passes a whole-seconds value to an optional
 * callback and the end runs an optional finish callback; either callback may be null and is then
 * skipped.
 */
package app.reward;

import android.os.CountDownTimer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CountdownTimer extends CountDownTimer {

    public final Function1<Long, Unit> onTickCallback;
    public final Function0<Unit> onFinishCallback;

    public CountdownTimer(long millisInFuture, long countDownInterval,
                          final Function1<? super Long, Unit> onTickCallback,
                          Function0<Unit> onFinishCallback) {
        super(millisInFuture, countDownInterval);
        this.onTickCallback = (Function1<Long, Unit>) onTickCallback;
        this.onFinishCallback = onFinishCallback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds left within the current minute
        long rmdSec = (millisUntilFinished % 60000) / 1000;
        // Minutes are dropped: with 65,500 ms left, 65500 % 60000 = 5500 and 5500 / 1000 = 4 in
        // integer division... rather 5, so the callback receives 5.
        if (onTickCallback != null) onTickCallback.invoke(rmdSec);
    }

    @Override
    public void onFinish() {
        if (this.onFinishCallback != null) onFinishCallback.invoke();
    }
}
