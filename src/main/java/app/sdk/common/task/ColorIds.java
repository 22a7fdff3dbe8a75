/*
 * Holds color resource ids for tab colors: two fixed numbers, and the selected and unselected home
 * tab colors read from R.
 */
package app.sdk.common.task;

import com.telbezo.cdhorcts.R;

public final class ColorIds {
    public static final int COLOR_1 = 2131099751;
    public static final int COLOR_2 = 2131099752;
    public static final int selectedColor = R.color.home_tab_selected;
    public static final int unselectedColor = R.color.home_tab_unselected;
}
