/*
 * Runs a ring of eight focus cells that a background ticker steps through, speeding up and then
 * slowing down until focus lands on a chosen cell. startRunning starts a thread that sleeps for
 * getInterruptTime(), then posts advanceFocus to the view's UI thread. A Timer switches the ticker
 * into its slowing phase after five seconds. Once the interval is back at its maximum and focus
 * reaches the target, the ticker stops and the listener is told. The flags, interval, tick count
 * and focus index are plain fields shared between the ticker thread, the timer thread and the UI
 * thread. Attaching to a window starts a separate loop thread, and detaching clears every flag so
 * both loops end.
 */
package app.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowThread;
import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.coin.task.TaskKey;
import app.strings.StringDecoder;
import app.core.module.ui.ClientConfigInitializer;
import app.core.module.ui.DateFormatter;
import app.core.module.ui.widget.item.ConfigProvider;

public final class CarouselView extends FrameLayout {

    /**
     * Keeps the runLoop thread alive; it is set by startLooping and cleared by stopAll.
     */
    public boolean looping;
    /**
     * Guards both the ticker loop and advanceFocus; clearing it ends the spin.
     */
    public boolean running;
    public boolean accelerating;
    /**
     * Sleep in milliseconds between focus steps, kept between minInterval and maxInterval by
     * getInterruptTime.
     */
    public int currentInterval;
    /**
     * Counts every tick since construction; startRunning does not reset it.
     */
    public int tickCount;
    public final int maxInterval;
    public final int minInterval;
    /**
     * Index of the focused cell, in the range 0 to items.length - 1.
     */
    public int focusIndex;
    public Timer timer;

    /**
     * The same eight cells as item0 to item7, indexed by position so the ring can be walked.
     */
    public final ConfigProvider[] items;
    public OnItemListener onItemListener;
    public FocusItemView item0;
    public FocusItemView item1;
    public FocusItemView item2;
    public FocusItemView item3;
    public FocusItemView item4;
    public FocusItemView item5;
    public FocusItemView item6;
    public FocusItemView item7;
    public ImageView button;

    public CarouselView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        this.items = new ConfigProvider[8];
        this.maxInterval = 150;
        this.minInterval = 50;
        this.currentInterval = this.maxInterval;
        // One timer per view, used only for the five-second switch to the slowing phase.
        this.timer = new ShadowTimer(StringDecoder.decode(""));
        this.initViews();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.startLooping();
    }

    @Override
    public void onDetachedFromWindow() {
        this.stopAll();
        super.onDetachedFromWindow();
    }

    // Sleep time before the next focus step: shrinks after the first full round,
    // grows back to the maximum once accelerate() has been called.
    private final long getInterruptTime() {
        // Worked example from a fresh view with the interval at 150: ticks 1 to 7 give 7 / 8 = 0
        // and keep 150. Tick 8 gives 140, and the interval drops 10 per tick to reach the floor of
        // 50 at tick 17. When slowing, it takes ten ticks to climb from 50 back to 150.
        int tick = ++this.tickCount;
        if (this.accelerating) {
            this.currentInterval += 10;
            if (this.currentInterval > this.maxInterval) {
                this.currentInterval = this.maxInterval;
            }
        } else {
            if (tick / this.items.length > 0) {
                this.currentInterval -= 10;
            }
            if (this.currentInterval < this.minInterval) {
                this.currentInterval = this.minInterval;
            }
        }

        return (long)this.currentInterval;
    }

    public final void startRunning(int targetIndex) {
        // A second call while spinning is ignored, so there is never more than one ticker from
        // this method.
        if (this.running) {
            return;
        }

        this.running = true;
        this.accelerating = false;
        // Each spin starts slow, at 150 ms, whatever the previous spin left behind.
        this.currentInterval = this.maxInterval;

        Thread thread = new ShadowThread(() -> runTicker(this, targetIndex), StringDecoder.decode(""));
        com.didiglobal.booster.instrument.ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
        // After 5000 ms the spin enters its slowing phase; the stop condition in advanceFocus
        // cannot hold before then.
        this.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                CarouselView.this.accelerate();
            }
        }, 5000L);
    }

    public final void startLooping() {
        this.looping = true;

        Thread thread = new ShadowThread(() -> runLoop(this), StringDecoder.decode(""));
        com.didiglobal.booster.instrument.ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
    }

    public final void stopAll() {
        this.looping = false;
        this.running = false;
        this.accelerating = false;
    }

    public final void accelerate() {
        this.accelerating = true;
    }

    public final void setData(@Nullable List<TaskKey> tasks) {

        if (tasks != null) {
            // Extra tasks beyond eight are ignored, and a shorter list leaves the remaining cells
            // unchanged.
            int size = Math.min(tasks.size(), this.items.length);

            for (int index = 0; index < size; ++index) {
                ConfigProvider item = this.items[index];
                if (item != null) {
                    item.setUi(tasks.get(index));
                }
            }
        }

    }

    public final void setOnItemListener(@Nullable OnItemListener listener) {
        this.onItemListener = listener;
    }

    public final Timer getTimer() {
        return this.timer;
    }

    public final void setTimer(@NonNull Timer timer) {
        this.timer = timer;
    }

    public final void initViews() {
        View root = inflate(this.getContext(), ClientConfigInitializer.carousel, this);
        this.item0 = root.findViewById(DateFormatter.item0);
        this.item1 = root.findViewById(DateFormatter.item1);
        this.item2 = root.findViewById(DateFormatter.item2);
        this.item3 = root.findViewById(DateFormatter.item3);
        this.item4 = root.findViewById(DateFormatter.item4);
        this.item5 = root.findViewById(DateFormatter.item5);
        this.item6 = root.findViewById(DateFormatter.item6);
        this.item7 = root.findViewById(DateFormatter.item7);
        this.items[0] = this.item0;
        this.items[1] = this.item1;
        this.items[2] = this.item2;
        this.items[3] = this.item3;
        this.items[4] = this.item4;
        this.items[5] = this.item5;
        this.items[6] = this.item6;
        this.items[7] = this.item7;
        this.button = root.findViewById(DateFormatter.button);
        ImageView button = this.button;
        if (button != null) {

            button.setOnClickListener(v -> onButtonClick(this, v));
        }
    }

    /**
     * Runs on the UI thread through post(). It unfocuses the old cell, focuses the next one with
     * wraparound (7 to 0), then checks whether the spin should end.
     */
    public static final void advanceFocus(CarouselView carousel, int targetIndex) {
        // The ticker may post a step after running has been cleared; this check makes such late
        // steps do nothing.
        if (carousel.running) {
            int previousIndex = carousel.focusIndex;
            carousel.focusIndex = previousIndex + 1;
            if (carousel.focusIndex >= carousel.items.length) {
                carousel.focusIndex = 0;
            }

            ConfigProvider previous = carousel.items[previousIndex];
            if (previous != null) {
                previous.setFocus(false);
            }

            ConfigProvider current = carousel.items[carousel.focusIndex];
            if (current != null) {
                current.setFocus(true);
            }

            // Stops only when slowing has brought the interval back to 150 and the new focus
            // equals the target. For target 3, the ring keeps turning at full slowness until it
            // lands on 3, then reports 3 to the listener.
            if (carousel.accelerating && carousel.currentInterval == carousel.maxInterval && targetIndex == carousel.focusIndex) {
                carousel.running = false;
                OnItemListener listener = carousel.onItemListener;
                if (listener != null) {
                    listener.onFocusMoved(carousel.focusIndex);
                }
            }
        }

    }

    public static final void onButtonClick(CarouselView carousel, View it) {
        OnItemListener listener = carousel.onItemListener;
        if (listener != null) {
            listener.onClick();
        }

    }

    public static final void runLoop(CarouselView carousel) {

        // Sleeps in 500 ms steps, so stopAll takes up to half a second to end this thread.
        while (carousel.looping) {
            try {
                Thread.sleep(500L);
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }
        }

    }

    public static final void runTicker(CarouselView carousel, int targetIndex) {

        // The sleep comes before each step, so the first focus move happens one interval after the
        // start.
        while (carousel.running) {
            try {
                Thread.sleep(carousel.getInterruptTime());
            } catch (InterruptedException exception) {
                exception.printStackTrace();
            }

            // Focus changes touch views, so they are posted to the UI thread rather than run here.
            carousel.post(() -> advanceFocus(carousel, targetIndex));
        }

    }

    public interface OnItemListener {
        void onFocusMoved(int position);

        void onClick();
    }

}
