/*
 * Resource ids of the date picker's cancel and OK buttons and its year, month and day wheels.
 */
package app.core.base;

import com.telbezo.cdhorcts.R;

// Resource ids of the date picker dialog.
public final class ViewIds {
    public static final int iv_cancel = R.id.iv_cancel;
    public static final int iv_ok = R.id.iv_ok;
    public static final int wheel_year = R.id.wheel_year;
    public static final int wheel_month = R.id.wheel_month;
    public static final int wheel_day = R.id.wheel_day;
}
