package app.core.common.res;

import com.telbezo.cdhorcts.R;

/** The layout of one tab of {@link app.home.TabBar}. */
public final class ClientConfigInitializer {
    public static final int tabItemLayout = R.layout.tab_item;
}
