/*
 * Builds on NumberPicker so that the values 0..n-1 index the data list. setWheelData copies the
 * list, turns each item into text through the adapter (or String.valueOf) and resets the range.
 * Position queries and the item listener read data at the picker's current value. setExtraText
 * stores a unit label and its paint, and onDraw draws that label right of centre after the picker
 * has drawn itself. The adapter must be set before setWheelData to take effect, because the texts
 * are made there.
 */
package com.renrenia.jbbaccts.ui.widget.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

import app.core.base.ui.widget.wheelview.adapter.ArrayWheelAdapter;

/**
 * Scrolling list picker on the platform NumberPicker: positions index the list given to
 * setWheelData, with an optional unit text drawn beside the selected row.
 */
public class WheelView extends NumberPicker {
    public enum Skin { Holo }

    public static class WheelStyle {
        public int backgroundColor;
        public int borderColor;
        public int textSize;
        public int textColor;
        public boolean textAlpha;
        public int selectedTextColor;
    }

    public interface OnWheelItemSelectedListener {
        void onItemSelected(int position, Object o);
    }

    public ArrayWheelAdapter adapter;
    public Skin skin;
    public List data = new ArrayList();
    public String extraText;
    public int extraMargin;
    public final Paint extraPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus from reaching the inner text field, so rows can be scrolled but not typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // ViewGroups skip onDraw by default; turning that off lets the extra text draw.
        setWillNotDraw(false);
    }

    public void setWheelAdapter(ArrayWheelAdapter adapter) {
        this.adapter = adapter;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    @SuppressWarnings("unchecked")
    public void setWheelData(List list) {
        data = new ArrayList(list);
        // Keeps at least one slot so the max value never falls below 0; for an empty list shown[0]
        // stays null.
        String[] shown = new String[Math.max(1, data.size())];
        for (int i = 0; i < data.size(); i++) {
            shown[i] = adapter != null ? adapter.getText(data.get(i)) : String.valueOf(data.get(i));
        }
        int value = getValue();
        // Displayed values are cleared before the range changes, so the old array is never checked
        // against the new range, and are set again afterwards.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(shown.length - 1);
        setDisplayedValues(shown);
        // Keeps the old position when it still fits: a value of 4 with a new 3-item list becomes
        // 2.
        setValue(Math.min(value, shown.length - 1));
    }

    public void setSelection(int position) {
        // Negative positions become 0.
        setValue(Math.max(0, position));
    }

    public int getCurrentPosition() {
        return getValue();
    }

    public Object getSelectionItem() {
        // Indexes data by the picker value, so data and the displayed texts must come from the
        // same setWheelData call.
        return data.get(getValue());
    }

    public void setStyle(WheelStyle style) {
        setBackgroundColor(style.backgroundColor);
        // NumberPicker.setTextColor exists only from Android Q; below Q the text keeps the theme
        // colour. Only the background and the selected text colour are applied from the style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(style.selectedTextColor);
        }
    }

    public void setExtraText(String text, int color, int textSize, int margin, boolean bold) {
        extraText = text;
        extraMargin = margin;
        extraPaint.setColor(color);
        extraPaint.setTextSize(textSize);
        extraPaint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        invalidate();
    }

    public void setOnWheelItemSelectedListener(final OnWheelItemSelectedListener listener) {
        // The picker value is the list position, so data.get(newVal) is the item just scrolled to.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal, data.get(newVal)));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (extraText != null) {
            // x sits extraMargin right of the centre, and y centres the text vertically. For
            // example, with ascent -30 and descent 8 on a 200-pixel-high view, y is 100 + 11 =
            // 111.
            canvas.drawText(extraText, getWidth() / 2f + extraMargin, getHeight() / 2f - (extraPaint.ascent() + extraPaint.descent()) / 2f, extraPaint);
        }
    }
}
