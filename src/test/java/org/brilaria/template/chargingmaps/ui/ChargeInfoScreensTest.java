package org.brilaria.template.chargingmaps.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbezo.cdhorcts.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.Launcher;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChargeInfoScreensTest {

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void knowledgeShowsTheNineTips() {
        Activity activity = Launcher.open(ChargeKnowledgeActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_knowledge);
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("充电知识", ((TextView) activity.findViewById(R.id.tv_knowledge_title)).getText().toString());
        assertEquals("1 请勿将易燃、易爆或可燃材料、化学物、可燃蒸汽等危险物品靠近充电桩；", text(list, 0, R.id.tv_knowledge_item));
    }

    @Test
    public void hotCarRankShowsTheTenCarsWithTheirRankPictures() {
        HotCarRankActivity activity = Launcher.open(HotCarRankActivity.class);
        RecyclerView list = activity.recyclerView;
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("特斯拉", text(list, 0, R.id.tv_hot_car_name));
        assertEquals("2021款 宋PLUS新能源 DM-i 110KM 旗舰PLUS", text(list, 2, R.id.tv_hot_car_type));
        ImageView third = list.getChildAt(2).findViewById(R.id.iv_hot_car);
        assertEquals(R.drawable.hot_car_rank_3, shadowOf(third.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void newEnergyCarTypesShowsTheEightTypes() {
        NewEnergyCarTypesActivity activity = Launcher.open(NewEnergyCarTypesActivity.class);
        RecyclerView list = activity.recyclerView;
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals("纯电动汽车", text(list, 0, R.id.resultTitle));
        assertEquals("Hybrid Electric Vehicle，HEV", text(list, 1, R.id.resultSubtitle));
    }
}
