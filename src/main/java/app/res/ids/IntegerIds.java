package app.res.ids;

/** Resource IDs. */
public final class IntegerIds {

    public static final int INT_ID_1 = 2131499012;

    public static final int INT_ID_2 = 2131499013;
}
