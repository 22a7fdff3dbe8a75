package app.launcher;

/** Resource IDs. */
public final class ColorIds {

    public static final int COLOR_ID_1 = 2131492938; // 0x7f0c004a

    public static final int COLOR_ID_2 = 2131492939; // 0x7f0c004b

    public static final int COLOR_ID_3 = 2131492940; // 0x7f0c004c

    public static final int centerPromptLayout = com.telbezo.cdhorcts.R.layout.prompt_center;

    public static final int countdownPromptLayout = com.telbezo.cdhorcts.R.layout.prompt_countdown;

    public static final int topPromptLayout = com.telbezo.cdhorcts.R.layout.prompt_top;
}
