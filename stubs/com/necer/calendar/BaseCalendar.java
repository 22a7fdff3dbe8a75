/*
 * Stand-in for the ncalendar library (not served): a month grid of 6 weeks from Sunday. Each cell is
 * drawn by the CalendarPainter; a tap checks that date (a date of the next or previous month shows
 * that month) and tells the listener.
 */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.CalendarPainter;

import org.joda.time.LocalDate;

/**
 * A plain View here, unlike the library's BaseCalendar, which is a ViewPager that pages between
 * months by swiping; no swipe changes the month in this class.
 */
public abstract class BaseCalendar extends View {
    private CalendarPainter calendarPainter;
    private OnCalendarChangedListener listener;
    private CheckModel checkModel;
    private LocalDate checkedDate;
    private LocalDate shownMonth = LocalDate.now().withDayOfMonth(1);

    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckMode(CheckModel checkModel) {
        this.checkModel = checkModel;
        if (checkModel == CheckModel.SINGLE_DEFAULT_CHECKED && checkedDate == null) {
            checkedDate = LocalDate.now();
        }
        invalidate();
    }

    public void setCalendarPainter(CalendarPainter calendarPainter) {
        this.calendarPainter = calendarPainter;
        invalidate();
    }

    public CalendarPainter getCalendarPainter() {
        return calendarPainter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
        notifyChanged(DateChangeBehavior.INITIALIZE);
    }

    private void notifyChanged(DateChangeBehavior behavior) {
        if (listener != null) {
            listener.onCalendarChange(this, shownMonth.getYear(), shownMonth.getMonthOfYear(), checkedDate, behavior);
        }
    }

    /** The date of cell (row, column): the grid starts on the Sunday on or before the 1st. */
    private LocalDate dateAt(int row, int column) {
        // Weeks always start on Sunday here and the view's attributes are ignored, while the
        // library can start weeks on Monday through its firstDayOfWeek attribute.
        LocalDate first = shownMonth.minusDays(shownMonth.getDayOfWeek() % 7);
        return first.plusDays(row * 7 + column);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 6 / 7, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (calendarPainter == null) {
            return;
        }
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / 6f;
        for (int row = 0; row < 6; row++) {
            for (int column = 0; column < 7; column++) {
                LocalDate date = dateAt(row, column);
                RectF rect = new RectF(column * cellWidth, row * cellHeight, (column + 1) * cellWidth, (row + 1) * cellHeight);
                calendarPainter.onDrawDay(canvas, rect, date, date.getMonthOfYear() == shownMonth.getMonthOfYear(), date.equals(checkedDate));
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int column = Math.min(6, (int) (event.getX() * 7 / getWidth()));
            int row = Math.min(5, (int) (event.getY() * 6 / getHeight()));
            LocalDate date = dateAt(Math.max(0, row), Math.max(0, column));
            DateChangeBehavior behavior = DateChangeBehavior.CLICK;
            if (date.getMonthOfYear() != shownMonth.getMonthOfYear()) {
                shownMonth = date.withDayOfMonth(1);
                behavior = DateChangeBehavior.PAGE;
            }
            checkedDate = date;
            invalidate();
            notifyChanged(behavior);
        }
        return true;
    }
}
