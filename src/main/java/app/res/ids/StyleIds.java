package app.res.ids;

/** Style resource IDs. */
public final class StyleIds {

    public static final int STYLE_ID_1 = 2131886372; // 0x7f120124

    public static final int STYLE_ID_2 = 2131886374; // 0x7f120126
}
