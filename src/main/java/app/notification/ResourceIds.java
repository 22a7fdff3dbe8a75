/*
 * Exposes one integer constant, resourceId, as a static final field.
 */
package app.notification;

public final class ResourceIds {
    public static final int resourceId = 2131165287;
}
