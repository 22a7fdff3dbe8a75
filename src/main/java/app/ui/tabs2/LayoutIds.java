package app.ui.tabs2;

public final class LayoutIds {
    public static final int layoutHeader = 2131499189;

    public static final int layoutFooter = 2131499166;

    public static final int layoutDrawer = 2131499169;

    public static final int layoutMain = 2131499185;

    public static final int layoutTabs = 2131499170;

    public static final int layoutPager = 2131499181;

    public static final int layoutStatus = 2131499194;
}
