package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.activity.ActivityStack;
import app.launcher.ActivityCache;
import app.launcher.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class CountdownPromptActivityTest {

    @After
    public void reset() {
        ActivityCache.INSTANCE.setActiveIndex(-1);
        ActivityStack.provider.getInstance().setEnabled(false);
    }

    @Test
    public void tapAsksTheAppForTabOneAndCloses() {
        CountdownPromptActivity prompt = Robolectric.buildActivity(CountdownPromptActivity.class).setup().get();
        assertFalse(prompt.isFinishing());

        prompt.findViewById(ViewIds.actionImage).performClick();

        assertEquals(1, ActivityCache.INSTANCE.getActiveIndex());
        assertTrue(prompt.isFinishing());
    }

    @Test
    public void promptClosesAtOnceWhileTheAppIsInFront() {
        ActivityStack.provider.getInstance().setEnabled(true);

        CountdownPromptActivity prompt = Robolectric.buildActivity(CountdownPromptActivity.class).setup().get();

        assertTrue(prompt.isFinishing());
    }
}
