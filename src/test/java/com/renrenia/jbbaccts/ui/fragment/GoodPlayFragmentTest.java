package com.renrenia.jbbaccts.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.renrenia.jbbaccts.ui.activity.HostActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.data.store.TurnTableData;
import app.main.core.R;
import app.main.core.ui.wheel.WheelView;
import start.Launcher;

@RunWith(RobolectricTestRunner.class)
public class GoodPlayFragmentTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editedLabelIsSavedAndTheWheelStopsOnASavedLabel() {
        HostActivity host = Launcher.open(HostActivity.class);
        host.select(R.id.nav_play);
        GoodPlayFragment play = (GoodPlayFragment) host.tabs[2];

        // edit the selected row of the list dialog and save the list
        play.tvEditTurntable.performClick();
        idle();
        DialogFragment list = (DialogFragment) play.getChildFragmentManager().findFragmentByTag("EditTurntableDialog");
        list.getDialog().findViewById(R.id.tv_edit).performClick();
        idle();
        DialogFragment edit = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("EditTextDialog");
        ((EditText) edit.getDialog().findViewById(R.id.et_content)).setText("游泳");
        edit.getDialog().findViewById(R.id.iv_confirm).performClick();
        list.getDialog().findViewById(R.id.iv_confirm).performClick();
        idle();
        List<String> saved = Arrays.asList(TurnTableData.loadTurnTableData(host));
        assertTrue(saved.contains("游 泳"));
        WheelView wheel = play.wheelSurfView.wheelView;
        assertEquals(saved, Arrays.asList(wheel.mDeses));

        play.wheelSurfView.getStartView().performClick();
        assertTrue(!play.wheelSurfView.getStartView().isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String shown = ShadowToast.getTextOfLatestToast();
        int slot = saved.indexOf(shown) + 1;
        assertTrue(shown, slot > 0);
        // the slot's centre sits under the pointer at the top
        float sweep = 360f / saved.size();
        float centre = ((slot - 0.5f) * sweep + wheel.getRotation()) % 360f;
        assertEquals(0f, Math.min(centre, 360f - centre), 0.01f);
        assertTrue(play.wheelSurfView.getStartView().isEnabled());
    }
}
