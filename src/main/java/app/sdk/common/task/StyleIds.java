/*
 * Despite the class name, the R-bound fields hold string resource ids for the four home tab labels
 * and the exit hint, next to six fixed numeric ids.
 */
package app.sdk.common.task;

import com.telbezo.cdhorcts.R;

public final class StyleIds {
    public static final int STYLE_1 = 2131886243;
    /**
     * ModuleImpl.canStart passes this value to ToastResUtils as a toast text resource id.
     */
    public static final int STYLE_2 = 2131886168;
    public static final int STYLE_3 = 2131886238;
    public static final int STYLE_4 = 2131886241;
    public static final int STYLE_5 = 2131886239;
    public static final int STYLE_6 = 2131886240;
    public static final int tabLabel1 = R.string.home_tab_earn;
    public static final int tabLabel2 = R.string.home_tab_news;
    public static final int tabLabel3 = R.string.home_tab_lucky;
    public static final int tabLabel4 = R.string.home_tab_wallet;
    public static final int exitHint = R.string.home_exit_hint;
}
