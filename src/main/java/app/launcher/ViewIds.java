package app.launcher;

/** View identifiers. */
public final class ViewIds {

    public static final int VIEW_ID_1 = 2131296469; // 0x7f0900d5

    public static final int VIEW_ID_2 = 2131296412; // 0x7f09009c

    public static final int VIEW_ID_3 = 2131296462; // 0x7f0900ce

    public static final int VIEW_ID_4 = 2131297875; // 0x7f090653

    public static final int VIEW_ID_5 = 2131296668; // 0x7f09019c

    public static final int VIEW_ID_6 = 2131297332; // 0x7f090434

    public static final int VIEW_ID_7 = 2131296466; // 0x7f0900d2

    public static final int VIEW_ID_8 = 2131296464; // 0x7f0900d0

    public static final int VIEW_ID_9 = 2131296465; // 0x7f0900d1

    public static final int VIEW_ID_10 = 2131296471; // 0x7f0900d7

    public static final int actionButton = com.telbezo.cdhorcts.R.id.prompt_action_button;

    public static final int actionImage = com.telbezo.cdhorcts.R.id.prompt_action_image;

    public static final int badgeView = com.telbezo.cdhorcts.R.id.prompt_badge;

    public static final int closeButton = com.telbezo.cdhorcts.R.id.prompt_close_button;

    public static final int closeIcon = com.telbezo.cdhorcts.R.id.prompt_close_icon;

    public static final int countdownView = com.telbezo.cdhorcts.R.id.prompt_countdown;

    public static final int iconView = com.telbezo.cdhorcts.R.id.prompt_icon;

    public static final int labelView = com.telbezo.cdhorcts.R.id.prompt_label;

    public static final int rootLayout = com.telbezo.cdhorcts.R.id.prompt_root;

    public static final int titleView = com.telbezo.cdhorcts.R.id.prompt_title;
}
