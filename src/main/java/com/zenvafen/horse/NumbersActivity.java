/*
 * Reads the birthday milliseconds stored by BirthdayActivity and shows the whole days, weeks and
 * months from that date to today. When no birthday is stored, it shows a prompt to set one first.
 */
package com.zenvafen.horse;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telbezo.cdhorcts.R;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.joda.time.Months;

import app.data.util.PreferenceStore;

/**
 * Life in numbers: days, weeks and months since the stored birthday.
 */
public final class NumbersActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_numbers);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView textView = findViewById(R.id.numbers_text);
        String stored = new PreferenceStore(this).getString("birthday_time_key");
        if (stored == null || stored.length() == 0) {
            textView.setText("请先设置生日");
            return;
        }
        // Joda's LocalDate reads the milliseconds in the default time zone, so the stored local
        // midnight maps back to the picked day.
        LocalDate birthday = new LocalDate(Long.parseLong(stored));
        LocalDate today = LocalDate.now();
        int days = Days.daysBetween(birthday, today).getDays();
        // Weeks are whole weeks from integer division, so 100 days gives 14 weeks; the months
        // figure counts only completed months.
        textView.setText("已度过 " + days + " 天\n" + days / 7 + " 周\n" + Months.monthsBetween(birthday, today).getMonths() + " 个月");
    }
}
