/*
 * Shows a screen of nine numbered charging-safety notes in a list, under a title and with a back
 * button that closes the screen. onCreate inflates the layout and calls initViews to look up the
 * views and wire the title and back button. It then builds the notes in code and gives them to a
 * KnowledgeAdapter, which is attached to the list only if the list view was found.
 */
package org.brilaria.template.chargingmaps.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import adapters.KnowledgeAdapter;
import app.resources.LayoutIds;
import app.resources.StringIds;
import app.resources.ViewIds;

public final class ChargeKnowledgeActivity extends AppCompatActivity {
    public TextView titleView;
    public ImageView backButton;
    public RecyclerView recyclerView;
    public KnowledgeAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_charge_knowledge);
        // initViews must run after setContentView, because findViewById only searches the inflated
        // layout; it also fills recyclerView, which is checked below.
        initViews();

        adapter = new KnowledgeAdapter(this);
        ArrayList<String> list = new ArrayList<>();
        list.add("1 请勿将易燃、易爆或可燃材料、化学物、可燃蒸汽等危险物品靠近充电桩；");
        list.add("2 保持充电枪头清洁干燥，如有脏污，请用清洁的干布擦拭，严禁带电时用手触碰充电枪芯；");
        list.add("3 严禁在充电枪或充电线缆存在缺陷、出现裂痕、磨损、破裂、充电线缆裸露等情况下使用充电桩，如有发现，请及时联系工作人员；");
        list.add("4 请勿试图拆卸、维修、改装充电桩，如有维修、改装需求，请联系工作人员，不正当的操作可能会造成损坏、漏水、漏电等情况；");
        list.add("5 严禁在充电过程中拔卸枪头，确保充电过程中的人生和车辆安全；");
        list.add("6 使用过程中如有什么异常情况，可立即按下急停按钮，切断所有输入输出电源；");
        list.add("7 如遇下雨打雷天气，请谨慎充电；");
        list.add("8 儿童请勿在充电过程中靠近、使用充电桩，以免造成伤害。");
        list.add("9 在充电过程中，车辆禁止行驶，只有在静止时才能进行充电。混合动力电车请熄火后再进行充电。");


        // The items are set before setAdapter, so the adapter already holds all nine notes when
        // the list first asks for them, and no change notification is needed.
        adapter.items = list;
        // If the layout has no rv_knowledge view, the notes are built but never shown, and no
        // error is raised.
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public final void initViews() {
        titleView = findViewById(ViewIds.tv_knowledge_title);
        backButton = findViewById(ViewIds.iv_knowledge_back);
        recyclerView = findViewById(ViewIds.rv_knowledge);

        if (titleView != null) {
            titleView.setText(getString(StringIds.charge_knowledge_title));
        }
        if (backButton != null) {
            backButton.setOnClickListener(v -> onBackClick(v));
        }
    }


    private void onBackClick(View v) {
        finish();
    }

}
