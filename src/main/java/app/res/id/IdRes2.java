/*
 * Groups id constants into menu, title and list, button and progress sets.
 */
package app.res.id;

/**
 * @Description: id资源
 */
public final class IdRes2 {

    public static final int MENU_BACK = 2131296775,

    MENU_HOME = 2131296335,

    MENU_SEARCH = 2131296586;

    /**
     * TITLE_BAR equals ViewIdRes.VIEW_ID_R, and BUTTON_CANCEL below equals ViewIdRes.VIEW_ID_Q.
     */
    public static final int TITLE_BAR = 2131297986,

    LIST_VIEW = 2131296746;

    public static final int BUTTON_OK = 2131296709,

    BUTTON_CANCEL = 2131296719;

    public static final int PROGRESS_BAR = 2131297972;

}
