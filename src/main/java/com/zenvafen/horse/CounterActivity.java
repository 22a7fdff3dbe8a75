/*
 * Keeps the count in a field and shows it in counter_value. The add button shows count plus one
 * and the reset button shows 0, both through show.
 */
package com.zenvafen.horse;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telbezo.cdhorcts.R;

/**
 * A tally counter: +1 per tap, back to 0 on reset.
 */
public final class CounterActivity extends AppCompatActivity {
    public int count;
    public TextView valueView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counter);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        valueView = findViewById(R.id.counter_value);
        findViewById(R.id.counter_add).setOnClickListener(v -> show(count + 1));
        findViewById(R.id.counter_reset).setOnClickListener(v -> show(0));
    }

    /**
     * Updates the field and the text together, so the next tap adds to the number on screen.
     */
    public final void show(int value) {
        count = value;
        valueView.setText(String.valueOf(value));
    }
}
