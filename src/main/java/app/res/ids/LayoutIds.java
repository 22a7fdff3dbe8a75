package app.res.ids;

/** Resource IDs. */
public final class LayoutIds {

    public static final int LAYOUT_ID_1 = 2131231413; // 0x7f0802b5

    public static final int LAYOUT_ID_2 = 2131231416; // 0x7f0802b8

    public static final int LAYOUT_ID_3 = 2131231417; // 0x7f0802b9

    public static final int LAYOUT_ID_4 = 2131231418; // 0x7f0802ba
}
