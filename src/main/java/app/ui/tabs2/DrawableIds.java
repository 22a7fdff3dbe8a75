package app.ui.tabs2;

public final class DrawableIds {
    public static final int drawableTab1 = 2131231709;

    public static final int drawableTab2 = 2131231165;

    public static final int drawableTab3 = 2131231178;

    public static final int drawableTab4 = 2131231713;

    public static final int drawableTab5 = 2131231714;

    public static final int drawableTab6 = 2131231711;

    public static final int drawableTab7 = 2131231712;

    public static final int drawableTab8 = 2131231708;

    public static final int drawableTab9 = 2131231541;

    public static final int drawableTab10 = 2131231707;

    public static final int drawableTab11 = 2131231710;

    // TaskItemView's defaults: none
    public static final int defaultItemBtnBackground = 0;

    public static final int defaultCardBackground = 0;

    public static final int defaultIcon = 0;
}
