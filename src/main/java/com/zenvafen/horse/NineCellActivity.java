/*
 * Fills a grid with nine square views, where cell i starts on colour i of COLORS. cellColors holds
 * each cell's current index, and a tap moves that index on by one, wrapping around after the tenth
 * colour.
 */
package com.zenvafen.horse;

import android.os.Bundle;
import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.telbezo.cdhorcts.R;

import app.res.values.ColorDrawableIds;

/**
 * A nine-cell colour board: each tap gives a cell the next of the ten colours.
 */
public final class NineCellActivity extends AppCompatActivity {
    public static final int[] COLORS = {
            ColorDrawableIds.color_item_1, ColorDrawableIds.color_item_2, ColorDrawableIds.color_item_3,
            ColorDrawableIds.color_item_4, ColorDrawableIds.color_item_5, ColorDrawableIds.color_item_6,
            ColorDrawableIds.color_item_7, ColorDrawableIds.color_item_8, ColorDrawableIds.color_item_9,
            ColorDrawableIds.color_item_10};
    /**
     * Holds an index into COLORS for each cell, in the order the cells are added.
     */
    public final int[] cellColors = new int[9];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_cell);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        GridLayout grid = findViewById(R.id.nine_cell_grid);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 9; i++) {
            // Copied to a final local so that the click lambda captures this cell's index.
            final int cell = i;
            View view = new View(this);
            // The cells start on items 1 to 9, so item 10 only appears after a tap.
            cellColors[i] = i;
            view.setBackgroundResource(COLORS[i]);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(4, 4, 4, 4);
            grid.addView(view, params);
            view.setOnClickListener(v -> {
                // Wraps around: index 8 goes to 9, and 9 goes to (9+1) % 10 = 0.
                cellColors[cell] = (cellColors[cell] + 1) % COLORS.length;
                v.setBackgroundResource(COLORS[cellColors[cell]]);
            });
        }
    }
}
