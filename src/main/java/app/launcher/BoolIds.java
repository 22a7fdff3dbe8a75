package app.launcher;

/** Resource IDs. */
public final class BoolIds {

    public static final int BOOL_ID_1 = 2131099802; // 0x7f06009a

    public static final int accentColor = com.telbezo.cdhorcts.R.color.prompt_accent;
}
