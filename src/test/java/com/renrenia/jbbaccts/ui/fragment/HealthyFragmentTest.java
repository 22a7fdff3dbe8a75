package com.renrenia.jbbaccts.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrenia.jbbaccts.ui.activity.HostActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.main.core.R;
import start.Launcher;

@RunWith(RobolectricTestRunner.class)
public class HealthyFragmentTest {

    /** Runs the main looper until the condition holds (the fragment works on the IO dispatcher too). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private static void tapFirstItem(RecyclerView list) {
        list.getChildAt(0).performClick();
    }

    @Test
    public void caloriesOfTheChosenFoodsTurnIntoTheFootprintTarget() throws InterruptedException {
        HostActivity host = Launcher.open(HostActivity.class);
        host.select(R.id.nav_tools);
        HealthyFragment healthy = (HealthyFragment) host.tabs[1];
        RecyclerView staple = healthy.getBinding().stapleList;
        RecyclerView vegetable = healthy.getBinding().vegetableList;
        await(() -> staple.getChildCount() > 0 && vegetable.getChildCount() > 0);
        tapFirstItem(staple); // 米饭, 240
        tapFirstItem(vegetable); // 土豆, 80
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        healthy.getBinding().submitButton.performClick();
        await(() -> healthy.getBinding().stepsInput.length() > 0);
        assertEquals("320", healthy.getBinding().calorieInput.getText().toString());
        assertEquals("6400", healthy.getBinding().stepsInput.getText().toString());

        healthy.getBinding().stepsButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(host.tabs[0].getView());
        assertEquals("0/6400", ((TextView) host.tabs[0].getView().findViewById(R.id.results_text)).getText().toString());
        assertEquals(6400, ((ProgressBar) host.tabs[0].getView().findViewById(R.id.results_progress)).getMax());
    }
}
