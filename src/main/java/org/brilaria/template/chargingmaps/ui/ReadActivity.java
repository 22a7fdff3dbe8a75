package org.brilaria.template.chargingmaps.ui;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import app.charging.ImageAdapter;
import app.resources.DimenIds;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ReadActivity extends AppCompatActivity {

    /**
     * The order here is the order the pages appear, from top to bottom.
     */
    public final ArrayList<Integer> imageIds = new ArrayList<>(Arrays.asList(
            DrawableIds.read_page_1, DrawableIds.read_page_2, DrawableIds.read_page_3,
            DrawableIds.read_page_4, DrawableIds.read_page_5, DrawableIds.read_page_6
    ));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_read);
        findViewById(ViewIds.iv_read_back).setOnClickListener(v -> onBackClick(v));
        RecyclerView recyclerView = findViewById(ViewIds.rv_read);
        // A LinearLayoutManager built with only a context lays its items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        ImageAdapter adapter = new ImageAdapter();
        adapter.setList(imageIds);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // getDimension returns pixels as a float, and the cast drops the fraction, so 12.7
                // becomes 12. The offset applies to every item, including the first, so there is
                // also a gap above page one.
                outRect.top = (int) recyclerView.getResources().getDimension(DimenIds.read_item_spacing);
            }
        });
    }

    private void onBackClick(View v) {
        // This goes through onBackPressed rather than finish, so any registered back handling runs
        // just as it does for the system back key.
        onBackPressed();
    }

}
