/*
 * Tests the random-number screen through fill, which sets start, end and count, lets the main
 * looper settle the edits, and taps generate. Results must be distinct values from start,
 * inclusive, up to end, exclusive. A range too narrow for the count is rejected with a toast.
 */
package com.renrenia.jbbaccts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LuckNumberCreateActivityTest {

    private static LuckNumberCreateActivity fill(String start, String end, String count) {
        LuckNumberCreateActivity activity = Robolectric.buildActivity(LuckNumberCreateActivity.class).setup().get();
        activity.startEdit.setText(start);
        activity.endEdit.setText(end);
        activity.countEdit.setText(count);
        // Runs work posted by the edits before the click, so the generator sees the settled field
        // values.
        shadowOf(Looper.getMainLooper()).idle();
        activity.generateButton.performClick();
        return activity;
    }

    @Test
    public void numbersAreDistinctAndInsideTheRange() {
        LuckNumberCreateActivity activity = fill("10", "16", "9");
        // the count is clamped to five
        assertEquals("5", activity.countEdit.getText().toString());
        Set<Integer> numbers = new HashSet<>();
        for (String s : activity.results) {
            int n = Integer.parseInt(s);
            // The check n < 16 makes the end value exclusive.
            assertTrue(s, n >= 10 && n < 16);
            numbers.add(n);
        }
        assertEquals(5, numbers.size());
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
    }

    @Test
    public void aRangeTooSmallForTheCountIsRefused() {
        // The range 1 to 4 holds only 1, 2 and 3, three values and fewer than the four requested,
        // so nothing is drawn and the result area stays hidden.
        LuckNumberCreateActivity activity = fill("1", "4", "4");
        assertTrue(activity.results.isEmpty());
        assertEquals(View.GONE, activity.resultLayout.getVisibility());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("取值区间"));
    }
}
