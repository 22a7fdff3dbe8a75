package app.reward;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.coin.money.MoneyState;
import app.sdk.common.task.StringIds;

/** The sign-in dialog's progress: 80% plus 4% a day above the task's threshold, at most five days. */
@RunWith(RobolectricTestRunner.class)
public class SignInProgressTest {

    @After
    public void reset() {
        MoneyState.INSTANCE.setThreshold(50);
    }

    private static SignInDialog shown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInDialog dialog = new SignInDialog(activity, 0, null, null);
        dialog.show();
        return dialog;
    }

    @Test
    public void progressGrowsAboveTheThresholdAndStaysWithin80And100() {
        MoneyState.INSTANCE.setThreshold(0);
        SignInDialog dialog = shown();
        assertEquals(84, ((ProgressBar) dialog.findViewById(StringIds.signProgress)).getProgress());
        assertEquals("84%", ((TextView) dialog.findViewById(StringIds.progressText)).getText().toString());

        MoneyState.INSTANCE.setThreshold(-10);
        dialog.refreshProgress();
        assertEquals("100%", ((TextView) dialog.findViewById(StringIds.progressText)).getText().toString());

        MoneyState.INSTANCE.setThreshold(50);
        dialog.refreshProgress();
        assertEquals("80%", ((TextView) dialog.findViewById(StringIds.progressText)).getText().toString());
    }
}
