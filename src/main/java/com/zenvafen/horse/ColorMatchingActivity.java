/*
 * Builds one row per entry of the color_matching_schemes array. Each row shows the scheme name on
 * the left, then one coloured block per colour, with the name and every block taking the same
 * share of the row width.
 */
package com.zenvafen.horse;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telbezo.cdhorcts.R;

/**
 * Colour schemes: each row shows a scheme's name and its colours ("name|#rrggbb|...").
 */
public final class ColorMatchingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_matching);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        LinearLayout list = findViewById(R.id.color_matching_list);
        // Converts 48 dp to pixels for the row height.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        for (String scheme : getResources().getStringArray(R.array.color_matching_schemes)) {
            // split takes a regex in which | means alternation, so the bar is escaped. parts[0] is
            // the name and the remaining parts are colours.
            String[] parts = scheme.split("\\|");
            LinearLayout row = new LinearLayout(this);
            // This padding is in raw pixels, not dp.
            row.setPadding(0, 8, 0, 8);
            TextView name = new TextView(this);
            name.setText(parts[0]);
            name.setTextColor(Color.parseColor("#212121"));
            name.setGravity(Gravity.CENTER_VERTICAL);
            // The name and the swatches all have weight 1, so a scheme with three colours gives
            // each of the four cells a quarter of the width.
            row.addView(name, new LinearLayout.LayoutParams(0, height, 1f));
            for (int i = 1; i < parts.length; i++) {
                View swatch = new View(this);
                swatch.setBackgroundColor(Color.parseColor(parts[i]));
                row.addView(swatch, new LinearLayout.LayoutParams(0, height, 1f));
            }
            list.addView(row);
        }
    }
}
