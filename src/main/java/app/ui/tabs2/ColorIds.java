package app.ui.tabs2;

public final class ColorIds {
    public static final int colorAccent = 2131099697;

    public static final int colorPrimary = 2131099750;

    public static final int colorSecondary = 2131099751;

    public static final int colorBackground = 2131100404;
}
