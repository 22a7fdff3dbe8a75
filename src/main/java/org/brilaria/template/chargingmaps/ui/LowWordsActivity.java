package org.brilaria.template.chargingmaps.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Arrays;

import app.resources.values.ids.ArrayIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class LowWordsActivity extends AppCompatActivity implements View.OnTouchListener {

    /**
     * Position i holds the string-array resource for TYPE i. A TYPE outside 0 to 5 makes the title
     * lookup or contentArrayIds.get throw in initViews.
     */
    public final ArrayList<Integer> contentArrayIds = new ArrayList<>(Arrays.asList(
            ArrayIds.low_words_1, ArrayIds.low_words_2, ArrayIds.low_words_3,
            ArrayIds.low_words_4, ArrayIds.low_words_5, ArrayIds.low_words_6
    ));
    public int type;
    public ConstraintLayout clLow;
    public TextView tvLowContent;
    public String[] array;
    /**
     * downY holds the Y of the last ACTION_DOWN in the touched view's coordinates. index is the
     * position of the entry on screen and starts at 0, which matches array[0] set in initViews.
     */
    public float downY;
    public int index;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen layout flag lets content draw behind the status bar, and the
        // light-status-bar flag asks for dark status icons.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(LayoutIds.activity_low_words);
        // type has to be read before initViews, since initViews uses it to choose the title and
        // the content array.
        type = getIntent().getIntExtra("TYPE", 0);
        initViews();
    }

    public final void initViews() {
        findViewById(ViewIds.iv_low_back).setOnClickListener(v -> onBackClick(v));
        String description = getResources().getStringArray(ArrayIds.low_words_titles)[type];
        ((TextView) findViewById(ViewIds.tv_low_title)).setText(description);

        clLow = findViewById(ViewIds.cl_low);
        tvLowContent = findViewById(ViewIds.tv_low_content);
        array = getResources().getStringArray(contentArrayIds.get(type));
        tvLowContent.setText(array[0]);

        clLow.setOnTouchListener(this);
    }

    private void onBackClick(View v) {
        finish();
    }

    // A swipe up of more than 100px shows the next entry, wrapping around at the end.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // action is a boxed Integer so that a null event gives a null action, and both checks
        // below then skip.
        Integer action;
        if (event == null) {
            action = null;
        } else {
            action = event.getAction();
        }
        if (null != action && action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        if (null != action && action == MotionEvent.ACTION_UP) {
            // Y grows downward, so an upward swipe gives a positive value. For example, down at
            // 500 and up at 350 gives 150, which is over 100 and advances; a downward swipe gives
            // a negative value and changes nothing.
            float moveY = downY - event.getY();
            if (moveY > 100) {
                index++;
                // With 4 entries, index goes 3 to 4, which is above 3, so it resets to 0 and the
                // first entry shows again.
                if (index > array.length - 1) {
                    index = 0;
                }

                tvLowContent.setText(array[index]);
            }
        }
        // Returning true consumes ACTION_DOWN, so the view goes on getting the rest of the
        // gesture, including the ACTION_UP checked above.
        return true;
    }
}
