/*
 * Holds eight view resource ids as int constants.
 */
package app.res.all;

/**
 * @Description: view资源
 */
public final class ViewRes {

    /**
     * VIEW_ONE to VIEW_FOUR are consecutive, 2131492912 to 2131492915, while VIEW_FIVE and
     * VIEW_SIX sit far apart from them.
     */
    public static final int VIEW_FOUR = 2131492915,

    VIEW_TOOLBAR = 2131492910,

    VIEW_FOOTER = 2131492911,

    VIEW_SIX = 2131499100,

    VIEW_THREE = 2131492914,

    VIEW_ONE = 2131492912,

    VIEW_TWO = 2131492913,

    VIEW_FIVE = 2131499099;

}
