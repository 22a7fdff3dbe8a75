/*
 * Runs TimekeeperActivity's stopwatch on the paused main looper and checks that time spent paused
 * is left out after resuming. nextTick links the test to the timer's own updates by polling the
 * display.
 */
package com.renrenia.jbbaccts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimekeeperActivityTest {

    /** Waits for the next tick of the stopwatch's timer and returns the time it shows. */
    private static String nextTick(TimekeeperActivity activity, String old) throws InterruptedException {
        // Up to 40 rounds of draining the main looper and sleeping 100 ms of real time, about four
        // seconds in all. If the text never changes, the last text is returned and the caller's
        // assertion fails on it.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = activity.binding.timeText.getText().toString();
            if (!now.equals(old)) {
                return now;
            }
            Thread.sleep(100);
        }
        return activity.binding.timeText.getText().toString();
    }

    @Test
    public void pausedTimeIsNotCountedAfterResume() throws InterruptedException {
        TimekeeperActivity activity = Robolectric.buildActivity(TimekeeperActivity.class).setup().get();
        activity.binding.toggleButton.performClick();
        assertEquals("暂停", activity.binding.toggleButton.getText().toString());
        // Five seconds of looper time must appear as 00:00:05.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:00:05", nextTick(activity, "00:00:00"));

        activity.binding.toggleButton.performClick();
        assertEquals("继续", activity.binding.toggleButton.getText().toString());
        // A full minute passes while the stopwatch is paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        activity.binding.toggleButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The expected 7 is the 5 seconds before the pause plus 2 after resuming; the 60 paused
        // seconds are not counted.
        assertEquals("00:00:07", nextTick(activity, "00:00:05"));
    }
}
