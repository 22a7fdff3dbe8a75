package app.ui.tabs2;

public final class TabModeIds {
    public static final int tabModeA4 = 4;

    public static final int tabModeA6 = 6;

    public static final int tabModeA3 = 0;

    public static final int tabModeA14 = 3;

    public static final int tabModeB0 = 14;

    public static final int tabModeB1 = 0;

    public static final int tabModeA13 = 1;

    public static final int tabModeA18 = 13;

    public static final int tabModeA10 = 18;

    public static final int tabModeB6 = 10;

    public static final int tabModeB7 = 6;

    public static final int tabModeA9 = 7;

    public static final int tabModeC3 = 9;

    public static final int tabModeC5 = 3;

    public static final int tabModeA17 = 5;

    public static final int tabModeC1 = 17;

    public static final int tabModeC2 = 1;

    public static final int tabModeA8 = 2;

    public static final int tabModeC4 = 8;

    public static final int tabModeD4 = 2;

    public static final int tabModeC5b = 4;

    public static final int tabModeC5c = 5;

    public static final int tabModeA16 = 16;

    public static final int tabModeA15 = 15;

    public static final int tabModeA11 = 11;

    public static final int tabModeA12 = 12;

    public static final int[] tabBarAttrs = {
            2130969721,
            2130969722,
            2130969723,
            2130969724,
            2130969725,
            2130969726,
            2130969727,
            2130969728,
            2130969729
    };

    public static final int[] tabIconAttrs = {
            2130969913,
            2130969918,
            2130969920,
            2130969921,
            2130969922,
            2130969923,
            2130969924,
            2130969925,
            2130969926,
            2130969927,
            2130969928,
            2130969930,
            2130969932,
            2130969933,
            2130969934,
            2130969935,
            2130969936,
            2130969937,
            2130969938
    };

    // indexes into tabBarAttrs (TaskItemView)
    public static final int cardBackground = 0;

    public static final int icon = 1;

    public static final int itemBtnBackground = 2;

    public static final int itemBtnText = 3;

    public static final int itemBtnTextColor = 4;

    public static final int taskDesc = 5;

    public static final int taskTitle = 6;
}
