/*
 * Holds the view ids that buildCustomView fills with the small icon, title and content text.
 */
package app.notification;

public final class ViewIds {
    public static final int iconId = 2131296680;
    public static final int contentId = 2131297867;
    public static final int titleId = 2131297988;
}
