/*
 * Holds the layout id that buildCustomView inflates for the fallback heads-up view.
 */
package app.notification;

public final class LayoutIds {
    public static final int layoutId = 2131499074;
}
