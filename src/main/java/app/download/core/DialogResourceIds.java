/*
 * Six int constants, named for parts of a dialog, that any class can read as fixed compile-time
 * values without creating an instance.
 */
package app.download.core;

public final class DialogResourceIds {
    public static final int TITLE_ID = 2131886482;
    public static final int MESSAGE_ID = 2131886184;
    public static final int BUTTON_ID = 2131886185;
    public static final int ICON_ID = 2131886481;
    public static final int CANCEL_ID = 2131886186;
    public static final int BACKGROUND_ID = 2131886480;
}
