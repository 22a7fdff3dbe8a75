package app.res.ids;

/** Miscellaneous resource IDs. */
public final class MiscIds {

    public static final int MISC_ID = 2131100176; // 0x7f060210
}
