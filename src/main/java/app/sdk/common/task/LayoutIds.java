/*
 * Gathers layout resource ids as int constants: twelve fixed numbers, plus five read from R for
 * the home screen, the sign-in and task fragments, and the sign-in and reward dialogs. The fixed
 * numbers do not follow R when resources change; the R-bound fields do.
 */
package app.sdk.common.task;

import com.telbezo.cdhorcts.R;

public final class LayoutIds {
    public static final int LAYOUT_1 = 2131492954;
    public static final int LAYOUT_2 = 2131492948;
    public static final int LAYOUT_3 = 2131492950;
    public static final int LAYOUT_4 = 2131492958;
    public static final int LAYOUT_5 = 2131492959;
    public static final int LAYOUT_6 = 2131492956;
    public static final int LAYOUT_7 = 2131492957;
    public static final int LAYOUT_8 = 2131492953;
    public static final int LAYOUT_9 = 2131492951;
    public static final int LAYOUT_10 = 2131492952;
    public static final int LAYOUT_11 = 2131499145;
    public static final int LAYOUT_12 = 2131492955;
    public static final int homeLayout = R.layout.home_activity;
    public static final int fragment_sign_in = R.layout.earn_sign_in_fragment;
    public static final int fragmentTask = R.layout.earn_task_fragment;
    public static final int dialogSignIn = R.layout.dialog_sign_in;
    public static final int dialog_reward = R.layout.dialog_reward;
}
