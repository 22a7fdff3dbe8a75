package app.sdk.common.task;

public final class StyleIds {
    public static final int STYLE_1 = 2131886243;
    public static final int STYLE_2 = 2131886168;
    public static final int STYLE_3 = 2131886238;
    public static final int STYLE_4 = 2131886241;
    public static final int STYLE_5 = 2131886239;
    public static final int STYLE_6 = 2131886240;
}
