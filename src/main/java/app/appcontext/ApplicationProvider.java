/*
 * Supplies the process's Application object, caching it in a public static field after looking it
 * up once by reflection through the platform's ActivityThread.currentApplication method.
 */
package app.appcontext;

import android.app.Application;

import java.lang.reflect.Method;

public class ApplicationProvider {
    public static Method currentApplicationMethod = null;
    public static Application application = null;

    // Falls back to ActivityThread.currentApplication() via reflection when no application is cached yet.
    public static Application getCurrentApplication() {
        if (application != null) return application;
        if (currentApplicationMethod == null) {
            try {
                currentApplicationMethod = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentApplication");
            } catch (Throwable e) {
            }
        }
        // If the reflective lookup failed, returns null without caching anything, so the lookup is
        // tried again on the next call.
        if (currentApplicationMethod == null) return null;
        try {
            // Static method, so the receiver is null; on failure application stays null and a
            // later call retries.
            application = (Application) currentApplicationMethod.invoke(null);
        } catch (Throwable e) {
        }
        return application;
    }
}
