/*
 * Collects drawable resource ids as int constants, so code in this package can refer to them
 * without importing the app's R class. Nine are fixed numbers; the rest are read from R and so
 * follow resource changes at build time.
 */
package app.sdk.common.task;

import com.telbezo.cdhorcts.R;

public final class DrawableIds {
    public static final int DRAWABLE_1 = 2131230965;
    public static final int DRAWABLE_2 = 2131230960;
    public static final int DRAWABLE_3 = 2131230961;
    public static final int DRAWABLE_4 = 2131230980;
    public static final int DRAWABLE_5 = 2131230994;
    public static final int DRAWABLE_6 = 2131230964;
    public static final int DRAWABLE_7 = 2131230962;
    public static final int DRAWABLE_8 = 2131230963;
    public static final int DRAWABLE_9 = 2131230966;
    /**
     * Tabs 1, 2 and 4 each have an off and an on image, while tab 3 has a single icon field.
     */
    public static final int tab1Unselected = R.drawable.home_tab1_off;
    public static final int tab1Selected = R.drawable.home_tab1_on;
    public static final int tab2Unselected = R.drawable.home_tab2_off;
    public static final int tab2Selected = R.drawable.home_tab2_on;
    public static final int tab3Icon = R.drawable.home_tab3;
    public static final int tab4Unselected = R.drawable.home_tab4_off;
    public static final int tab4Selected = R.drawable.home_tab4_on;
    public static final int ic_coin = R.drawable.earn_coin;
    public static final int bg_sign_grid_complete = R.drawable.earn_sign_grid_done;
}
