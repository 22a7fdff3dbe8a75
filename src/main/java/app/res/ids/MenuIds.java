package app.res.ids;

/** Resource IDs. */
public final class MenuIds {

    public static final int MENU_ID_1 = 2131297418; // 0x7f09048a

    public static final int MENU_ID_2 = 2131297405; // 0x7f09047d

    public static final int MENU_ID_3 = 2131297406; // 0x7f09047e

    public static final int MENU_ID_4 = 2131297424; // 0x7f090490

    public static final int MENU_ID_5 = 2131297414; // 0x7f090486

    public static final int MENU_ID_6 = 2131297407; // 0x7f09047f

    public static final int MENU_ID_7 = 2131297413; // 0x7f090485

    public static final int MENU_ID_8 = 2131297421; // 0x7f09048d
}
