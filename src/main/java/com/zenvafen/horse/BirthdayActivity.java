/*
 * Shows a date picker capped at today and preset from the stored birthday if one exists. On save
 * it writes the start of the picked day (local midnight) as epoch milliseconds under
 * birthday_time_key, then closes the screen.
 */
package com.zenvafen.horse;

import android.os.Bundle;
import android.widget.DatePicker;

import androidx.appcompat.app.AppCompatActivity;

import com.telbezo.cdhorcts.R;

import java.util.Calendar;

import app.data.util.PreferenceStore;

/**
 * Picks the birthday and stores it (epoch milliseconds as text under "birthday_time_key"), where
 * the colour-life hub counts the days from.
 */
public final class BirthdayActivity extends AppCompatActivity {
    public DatePicker datePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_birthday);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        datePicker = findViewById(R.id.birthday_picker);
        // Prevents a future date from being picked.
        datePicker.setMaxDate(System.currentTimeMillis());
        String stored = new PreferenceStore(this).getString("birthday_time_key");
        // A null or empty value means no birthday is stored yet, so the picker stays on today.
        if (stored != null && stored.length() > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(stored));
            datePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        findViewById(R.id.birthday_save).setOnClickListener(v -> save());
    }

    public final void save() {
        Calendar calendar = Calendar.getInstance();
        // Clears the time fields so the saved value is midnight of the picked day; without this,
        // the current hour, minute and millisecond would be stored.
        calendar.clear();
        // The month is 0-based in both DatePicker and Calendar, so it passes through unchanged.
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        new PreferenceStore(this).putString("birthday_time_key", String.valueOf(calendar.getTimeInMillis()));
        finish();
    }
}
