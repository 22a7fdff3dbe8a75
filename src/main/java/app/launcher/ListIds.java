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

    public static final int darkBackground = com.telbezo.cdhorcts.R.drawable.prompt_dark_background;

    public static final int darkBadge = com.telbezo.cdhorcts.R.drawable.prompt_dark_badge;

    public static final int darkIcon = com.telbezo.cdhorcts.R.drawable.prompt_dark_icon;

    public static final int darkText = com.telbezo.cdhorcts.R.drawable.prompt_dark_text;

    public static final int lightBackground = com.telbezo.cdhorcts.R.drawable.prompt_light_background;

    public static final int lightBadge = com.telbezo.cdhorcts.R.drawable.prompt_light_badge;

    public static final int lightIcon = com.telbezo.cdhorcts.R.drawable.prompt_light_icon;

    public static final int lightText = com.telbezo.cdhorcts.R.drawable.prompt_light_text;
}
