package app.ui.tabs2;

public final class ResourceIds {
    public static final int toolbar = 2131297593;

    public static final int toolbarShadow = 2131297943;

    public static final int tabBar = 2131296330;

    public static final int pagerBadge = 2131296331;

    public static final int pagerDots = 2131297831;

    public static final int searchView = 2131297622;

    public static final int navBar = 2131297640;

    public static final int navButton = 2131298175;

    public static final int tabPager = 2131298080;

    public static final int navIcon = 2131297600;

    public static final int navTitle = 2131297980;

    public static final int backButton = 2131297609;

    public static final int menuButton = 2131297986;

    public static final int tabTitle = 2131297328;

    public static final int tabIcon = 2131297875;

    public static final int tabIndicator = 2131296715;

    public static final int statusText = 2131296767;

    public static final int emptyView = 2131297981;

    public static final int errorView = 2131297828;

    public static final int loadingView = 2131297865;

    public static final int rootView = 2131297599;

    public static final int ribbonView = 2131298139;

    public static final int contentView = 2131298165;

    public static final int progressBar = com.telbezo.cdhorcts.R.id.task_item_icon;
}
