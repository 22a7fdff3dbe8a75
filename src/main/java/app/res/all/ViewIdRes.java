/*
 * Gathers view id constants that callers pass when looking up views. All but one are fixed
 * literals; countText instead reads its value from the generated R class, so it follows whatever
 * id that build assigns.
 */
package app.res.all;

/**
 * @Description: id
 */
public final class ViewIdRes {

    /**
     * VIEW_ID_Q and VIEW_ID_R hold the same numbers as IdRes2.BUTTON_CANCEL and IdRes2.TITLE_BAR,
     * so changing one copy without the other makes the classes disagree.
     */
    public static final int VIEW_ID_A = 2131296465,

    VIEW_ID_B = 2131296722,

    VIEW_ID_C = 2131296334,

    VIEW_ID_D = 2131296391,

    VIEW_ID_E = 2131296583,

    VIEW_ID_F = 2131297947,

    VIEW_ID_G = 2131296470,

    VIEW_ID_H = 2131296471,

    VIEW_ID_I = 2131297934,

    VIEW_ID_J = 2131298001,

    VIEW_ID_K = 2131297837,

    VIEW_ID_L = 2131296468,

    VIEW_ID_M = 2131297347,

    VIEW_ID_N = 2131296469,

    VIEW_ID_O = 2131297560,

    VIEW_ID_P = 2131296464,

    VIEW_ID_Q = 2131296719,

    VIEW_ID_R = 2131297986,

    VIEW_ID_S = 2131296462,

    VIEW_ID_T = 2131296463,

    VIEW_ID_U = 2131297546,

    VIEW_ID_V = 2131296580,

    VIEW_ID_W = 2131296587,

    VIEW_ID_X = 2131296466,

    VIEW_ID_Y = 2131297955,

    VIEW_ID_Z = 2131297954,

    VIEW_ID_AA = 2131297840,

    VIEW_ID_AB = 2131297857;


    /** The number in the reward dialogs (coin.TypedDialog). */
    public static final int countText = com.telbezo.cdhorcts.R.id.coin_count_text;
}
