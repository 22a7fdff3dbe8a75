package app.sdk.common.task;

public final class DrawableIds {
    public static final int DRAWABLE_1 = 2131230965;
    public static final int DRAWABLE_2 = 2131230960;
    public static final int DRAWABLE_3 = 2131230961;
    public static final int DRAWABLE_4 = 2131230980;
    public static final int DRAWABLE_5 = 2131230994;
    public static final int DRAWABLE_6 = 2131230964;
    public static final int DRAWABLE_7 = 2131230962;
    public static final int DRAWABLE_8 = 2131230963;
    public static final int DRAWABLE_9 = 2131230966;
}
