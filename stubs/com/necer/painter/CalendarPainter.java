/* Stand-in for the ncalendar library (not served): draws one day cell of a calendar. */
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.RectF;

import org.joda.time.LocalDate;

public interface CalendarPainter {
    void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inShownMonth, boolean checked);
}
