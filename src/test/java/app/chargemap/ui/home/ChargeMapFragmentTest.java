package app.chargemap.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.telbezo.cdhorcts.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.brilaria.template.chargingmaps.ChargeDetailActivity;
import org.brilaria.template.chargingmaps.ChargeListActivity;
import org.brilaria.template.chargingmaps.bean.ChargeBean;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import start.Launcher;

@RunWith(RobolectricTestRunner.class)
public class ChargeMapFragmentTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        StandInServer.start(context.getString(R.string.server_url));
        ChargeMapFragment.setLastLocation(null);
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    public static List<String> companies(List<ChargeBean> beans) {
        List<String> names = new ArrayList<>();
        for (ChargeBean bean : beans) {
            names.add(bean.getCompany());
        }
        return names;
    }

    /** The station list, opened from its launcher entry. */
    public static ChargeMapFragment stationList() {
        return (ChargeMapFragment) Launcher.open(ChargeListActivity.class).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
    }

    /** Hosts the station list after the guide was seen, with the location permission held. */
    public static ChargeMapFragment locatedList(Context context) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        context.getSharedPreferences("ye_ma_charge", 0).edit().putBoolean("charge_guide", true).commit();
        context.getSharedPreferences("Template_Maps", 0).edit().putBoolean("isShown", true).commit();
        ChargeMapFragment fragment = stationList();
        waitUntil(() -> fragment.chargeBeans != null && fragment.adapter.getData().size() == 4);
        return fragment;
    }

    @Test
    public void locatedCityListsItsStationsByPriceAndByCountWithDistances() throws Exception {
        ChargeMapFragment fragment = locatedList(context);

        assertEquals("北京", fragment.getBindingOptional().get().nameText.getText().toString());
        // cheapest first, the station without a per-kWh price last
        assertEquals(List.of("特来电朝阳公园站", "国家电网东城充电站", "星星充电海淀站", "小区共享充电桩"),
                companies(fragment.adapter.getData()));
        float[] metres = new float[1];
        Location.distanceBetween(39.9087, 116.3975, 39.9087, 116.4075, metres);
        ChargeBean dongcheng = fragment.adapter.getData().get(1);
        assertEquals(metres[0], dongcheng.getDistance(), metres[0] * 0.01);

        fragment.getBindingOptional().get().radioOption1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(30, 12, 8, 2), List.of(fragment.adapter.getData().get(0).getQuantity(),
                fragment.adapter.getData().get(1).getQuantity(), fragment.adapter.getData().get(2).getQuantity(),
                fragment.adapter.getData().get(3).getQuantity()));

        fragment.getBindingOptional().get().countText.performClick();
        waitUntil(() -> fragment.adapter.getData().size() == 2);
        assertEquals("上海", fragment.getBindingOptional().get().nameText.getText().toString());

        View row = fragment.getBindingOptional().get().recyclerView.getChildAt(0);
        row.performClick();
        Intent detail = shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(ChargeDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(fragment.adapter.getData().get(0), detail.getSerializableExtra("bean"));
    }

    @Test
    public void firstVisitShowsTheGuideThenSearchesTheDefaultCityInTheChosenOrder() throws Exception {
        context.getSharedPreferences("ye_ma_charge", 0).edit().clear().commit();
        context.getSharedPreferences("Template_Maps", 0).edit().clear().commit();
        ChargeMapFragment fragment = stationList();

        Dialog guide = ShadowDialog.getLatestDialog();
        guide.findViewById(R.id.rb_dialog_count).performClick();
        guide.findViewById(R.id.tv_dialog_sure).performClick();
        Dialog overlay = ShadowDialog.getLatestDialog();
        overlay.findViewById(R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
        tips.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        waitUntil(() -> fragment.adapter.getData().size() == 4);
        assertEquals(2, fragment.sortType);
        assertEquals("特来电朝阳公园站", fragment.adapter.getData().get(0).getCompany());
        assertEquals(0, fragment.adapter.getData().get(0).getDistance());
        assertTrue(context.getSharedPreferences("ye_ma_charge", 0).getBoolean("charge_guide", false));
    }

    @Test
    public void grantingLocationAtTheTipsSearchesAroundTheFix() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        context.getSharedPreferences("ye_ma_charge", 0).edit().putBoolean("charge_guide", true).commit();
        context.getSharedPreferences("Template_Maps", 0).edit().clear().commit();
        ChargeMapFragment fragment = stationList();

        AlertDialog tips = (AlertDialog) ShadowDialog.getLatestDialog();
        tips.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitUntil(() -> fragment.adapter.getData().size() == 4 && fragment.adapter.getData().get(1).getDistance() > 0);
    }
}
