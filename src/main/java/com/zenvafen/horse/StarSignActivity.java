/*
 * Shows a screen with a fixed title listing, for each entry of a title string array, that title in
 * a larger size followed by the matching entry of a content array; the back icon closes the
 * screen. The whole list is built once in onCreate as a single spannable text.
 */
package com.zenvafen.horse;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import app.res.values.StringArrayIds;
import app.res.values.ClientConfigInitializer;
import app.res.values.MainLooperHolder;

public final class StarSignActivity extends AppCompatActivity {
    @Override
    @RequiresApi(api = 28)
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(MainLooperHolder.activity_star_sign);
        TextView textView = (TextView) findViewById(ClientConfigInitializer.tv_star_content);
        ((TextView) findViewById(ClientConfigInitializer.tv_title)).setText("星座代表色");
        View backView = findViewById(ClientConfigInitializer.iv_back);
        backView.setOnClickListener(v -> StarSignActivity.onBackClick(this, v));
        String[] titles = getResources().getStringArray(StringArrayIds.wp_star_title_array);
        String[] contents = getResources().getStringArray(StringArrayIds.wp_star_content_array);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int index = 0;
        // The contents array must have at least as many entries as titles, since it is read by a
        // counter that advances in step with titleIndex.
        int titleCount = titles.length;
        // Each title is shown enlarged, followed by its description
        for (int titleIndex = 0; titleIndex < titleCount; ++titleIndex) {
            String star = titles[titleIndex];
            String content = contents[index];
            ++index;
            SpannableString section = new SpannableString(star);
            // The int constructor of AbsoluteSizeSpan sets 55 pixels. Flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE, so text appended after the title does not take the larger
            // size.
            section.setSpan(new AbsoluteSizeSpan(55), 0, star.length(), 33);
            // Each title sits on its own line, and a blank line separates one entry from the next.
            builder.append(section).append("\n").append(content).append("\n\n");
        }

        textView.setText(builder);
    }

    public static final void onBackClick(StarSignActivity activity, View view) {
        activity.finish();
    }
}
