package org.brilaria.template.chargingmaps;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.telbezo.cdhorcts.R;

import org.brilaria.template.chargingmaps.bean.ChargeBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chargemap.ui.home.ChargeMapFragment2;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    @Test
    public void mapShowsAMarkerPerStationAndATapOpensItsDetails() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        StandInServer.start(context.getString(R.string.server_url));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        context.getSharedPreferences("Template_Maps", 0).edit().putBoolean("isShown", true).commit();
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class).setup().get();
        ChargeMapFragment2 fragment = (ChargeMapFragment2) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        MapView map = fragment.getBinding().get().mapView;

        for (int i = 0; i < 250 && map.getChildCount() < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // four markers and the first station's info window
        assertEquals(5, map.getChildCount());
        assertEquals("北京", fragment.getBinding().get().searchInput.getText().toString());
        assertEquals(4, fragment.chargeAdapter.getData().size());
        assertEquals(View.VISIBLE, fragment.getBinding().get().filterLayout.getVisibility());

        map.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        map.getChildAt(4).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        ChargeBean bean = (ChargeBean) detail.getSerializableExtra("bean");
        assertEquals("特来电朝阳公园站", bean.getCompany());

        ChargeDetailActivity details = Robolectric.buildActivity(ChargeDetailActivity.class, detail).setup().get();
        assertEquals("特来电朝阳公园站", ((TextView) details.findViewById(R.id.tv_detail_company)).getText().toString());
        assertEquals("北京市朝阳区朝阳公园南路1号", ((TextView) details.findViewById(R.id.tv_detail_address)).getText().toString());
    }
}
