package app.core.common.res;

import com.telbezo.cdhorcts.R;

/** The views of one tab of {@link app.home.TabBar}. */
public final class TabIds {
    public static final int tabIcon = R.id.tab_icon;
    public static final int tabLabel = R.id.tab_label;
}
