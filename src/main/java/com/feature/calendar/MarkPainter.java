/*
 * Paints the calendar's day cells. setMark stores a drawable id for a date and asks for a redraw.
 * onDrawDay, called for each cell, draws that drawable, then a ring when the day is checked, then
 * the day number on top.
 */
package com.feature.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.necer.calendar.BaseCalendar;
import com.necer.painter.CalendarPainter;

import java.util.HashMap;
import java.util.Map;

import org.joda.time.LocalDate;

/**
 * Draws each day's number over the colour mark (a drawable id) chosen for that date, and a ring
 * around the checked date.
 */
public final class MarkPainter implements CalendarPainter {
    public final Context context;
    public final BaseCalendar calendar;
    /**
     * Holds one mark per date; setting a date again replaces its drawable id.
     */
    public final Map<LocalDate, Integer> marks = new HashMap<>();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint checkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MarkPainter(Context context, BaseCalendar calendar) {
        this.context = context;
        this.calendar = calendar;
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 14 sp text and a 2 dp stroke, so both sizes follow the display's scaling.
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        checkPaint.setStyle(Paint.Style.STROKE);
        checkPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        checkPaint.setColor(Color.parseColor("#F38C28"));
    }

    public final void setMark(LocalDate date, int drawableId) {
        marks.put(date, drawableId);
        // Invalidating makes the calendar redraw, so the new mark shows.
        calendar.invalidate();
    }

    @Override
    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inShownMonth, boolean checked) {
        // The square is 80% of the cell's shorter side. A 100 × 80 cell gives 64, placed 32 left
        // of and above the centre.
        float size = Math.min(rect.width(), rect.height()) * 0.8f;
        int left = (int) (rect.centerX() - size / 2);
        int top = (int) (rect.centerY() - size / 2);
        Integer mark = marks.get(date);
        // Days outside the shown month get no mark, only their grey number.
        if (mark != null && inShownMonth) {
            Drawable drawable = ContextCompat.getDrawable(context, mark);
            if (drawable != null) {
                drawable.setBounds(left, top, left + (int) size, top + (int) size);
                drawable.draw(canvas);
            }
        }
        if (checked) {
            canvas.drawCircle(rect.centerX(), rect.centerY(), size / 2, checkPaint);
        }
        textPaint.setColor(inShownMonth ? Color.parseColor("#212121") : Color.parseColor("#BDBDBD"));
        // ascent is negative, so this puts the text's middle on the cell centre. With ascent −13
        // and descent 3, the baseline sits 5 px below centre.
        canvas.drawText(String.valueOf(date.getDayOfMonth()), rect.centerX(), rect.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
