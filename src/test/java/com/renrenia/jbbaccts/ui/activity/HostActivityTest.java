package com.renrenia.jbbaccts.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrenia.jbbaccts.ui.fragment.MyFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.core.R;
import start.Launcher;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {

    @Test
    public void myTabSwitchesTabsAndHidesTheBar() {
        HostActivity host = Launcher.open(HostActivity.class);
        host.findViewById(R.id.nav_my).performClick();
        MyFragment my = (MyFragment) host.tabs[3];
        assertFalse(my.isHidden());
        my.binding.itemHide.performClick();
        assertEquals(View.GONE, host.navBar.getVisibility());
        my.binding.itemGoPlay.performClick();
        assertTrue(my.isHidden());
        assertFalse(host.tabs[2].isHidden());
        assertTrue(host.findViewById(R.id.nav_play).isSelected());
        host.reset();
        assertEquals(View.VISIBLE, host.navBar.getVisibility());
        assertFalse(host.tabs[0].isHidden());
    }

    @Test
    public void hotWordsOfTheLuckyWheelTabAndNearbyMedalsShowTheirLists() {
        HostActivity host = Launcher.open(HostActivity.class);
        host.select(R.id.nav_play);
        host.findViewById(R.id.iv_hot_word).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        HotWordActivity words = Robolectric.buildActivity(HotWordActivity.class, intent).setup().get();
        words.wordList.measure(1000, 1000);
        words.wordList.layout(0, 0, 1000, 1000);
        View first = words.wordList.getChildAt(0);
        assertEquals("#躺平#", ((TextView) first.findViewById(R.id.label_text)).getText().toString());

        host.select(R.id.nav_home);
        host.tabs[0].getView().findViewById(R.id.results_image7).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        NearByMedalActivity medals = Robolectric.buildActivity(NearByMedalActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView six = medals.binding.rvSix;
        assertEquals(host.getResources().getStringArray(R.array.nearby_name_six).length, six.getAdapter().getItemCount());
    }
}
