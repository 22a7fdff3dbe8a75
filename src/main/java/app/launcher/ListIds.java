package app.launcher;

/** List resource identifiers. */
public final class ListIds {

    public static final int LIST_ID_1 = 2131230921; // 0x7f0800c9

    public static final int LIST_ID_2 = 2131230916; // 0x7f0800c4

    public static final int LIST_ID_3 = 2131230917; // 0x7f0800c5

    public static final int LIST_ID_4 = 2131230925; // 0x7f0800cd

    public static final int LIST_ID_5 = 2131230920; // 0x7f0800c8

    public static final int LIST_ID_6 = 2131230918; // 0x7f0800c6

    public static final int LIST_ID_7 = 2131230919; // 0x7f0800c7

    public static final int LIST_ID_8 = 2131230924; // 0x7f0800cc
}
