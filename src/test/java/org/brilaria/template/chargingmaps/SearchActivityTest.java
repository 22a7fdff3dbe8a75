package org.brilaria.template.chargingmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.telbezo.cdhorcts.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.chargemap.ui.home.ChargeMapFragment;
import app.chargemap.ui.home.ChargeMapFragmentTest;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void keywordSearchFromTheListReturnsMatchesNearestFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer.start(context.getString(R.string.server_url));
        ChargeMapFragment list = ChargeMapFragmentTest.locatedList(context);
        list.getBindingOptional().get().nameText.performClick();
        Intent search = shadowOf(list.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, search).setup().get();
        assertEquals("北京", activity.searchInput.getText().toString());
        assertEquals(View.VISIBLE, activity.searchLayout.getVisibility());
        ((EditText) activity.findViewById(R.id.etSearch)).setText("国家电网");
        activity.findViewById(R.id.tvSearch).performClick();
        ChargeMapFragmentTest.waitUntil(() -> activity.adapter.getData().size() == 2);
        activity.findViewById(R.id.tvShowResult).performClick();
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());

        activity.findViewById(R.id.rbDistance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("国家电网东城充电站", "国家电网浦东充电站"), ChargeMapFragmentTest.companies(activity.adapter.getData()));
        assertTrue(activity.adapter.getData().get(1).getDistance() > 1_000_000);

        activity.findViewById(R.id.tvConfirm).performClick();
        assertEquals(1, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEmptySearchBoxLeavesNoLoadingDialog() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etSearch)).setText("");
        activity.findViewById(R.id.tvSearch).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
