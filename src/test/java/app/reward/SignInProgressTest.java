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
import com.weldeza.bridge.coin.LevelBean;
import com.weldeza.bridge.coin.UserInfo;
import java.util.ArrayList;
import user.UserState;
import app.sdk.common.task.StringIds;

/** The sign-in dialog's progress: 80% plus 4% a login day above the task's threshold, at most five days. */
@RunWith(RobolectricTestRunner.class)
public class SignInProgressTest {

    @After
    public void reset() {
        MoneyState.INSTANCE.setThreshold(50);
        UserState.setUserInfo(null);
    }

    private static SignInDialog shown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SignInDialog dialog = new SignInDialog(activity, 0, null, null);
        dialog.show();
        return dialog;
    }

    @Test
    public void progressGrowsAboveTheThresholdAndStaysWithin80And100() {
        // the user was created two days ago: third login day
        long created = System.currentTimeMillis() / 1000 - 2 * 86_400L - 60;
        UserState.setUserInfo(new UserInfo(created, 0, new LevelBean(1, "", "", ""), false, new ArrayList<>()));
        MoneyState.INSTANCE.setThreshold(0);
        SignInDialog dialog = shown();
        assertEquals(92, ((ProgressBar) dialog.findViewById(StringIds.signProgress)).getProgress());
        assertEquals("92%", ((TextView) dialog.findViewById(StringIds.progressText)).getText().toString());

        UserState.setUserInfo(new UserInfo(created - 30 * 86_400L, 0, new LevelBean(1, "", "", ""), false, new ArrayList<>()));
        dialog.refreshProgress();
        assertEquals("100%", ((TextView) dialog.findViewById(StringIds.progressText)).getText().toString());

        MoneyState.INSTANCE.setThreshold(50);
        dialog.refreshProgress();
        assertEquals("80%", ((TextView) dialog.findViewById(StringIds.progressText)).getText().toString());
    }
}
