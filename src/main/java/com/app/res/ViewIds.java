/*
 * Constants holding R.id values, so other code reads these screens' view ids from this one class
 * instead of from R.
 */
package com.app.res;

import com.telbezo.cdhorcts.R;

/**
 * Views of the time dialog and the colour calendar.
 */
public final class ViewIds {
    public static final int back = R.id.back;
    public static final int close = R.id.close;
    public static final int date_text = R.id.date_text;
    public static final int month_calendar = R.id.month_calendar;
    public static final int month_title = R.id.month_title;
    public static final int pick_color = R.id.pick_color;
    public static final int time_text = R.id.time_text;
    public static final int title_text = R.id.title_text;
}
