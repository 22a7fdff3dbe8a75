package app.sdk.common.task;

public final class ColorIds {
    public static final int COLOR_1 = 2131099751;
    public static final int COLOR_2 = 2131099752;
}
