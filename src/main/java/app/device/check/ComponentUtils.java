package app.device.check;

import android.content.Context;

public class ComponentUtils {

    /** The system service of that name, or null. */
    public static Object getSystemServiceNamed(Context context, String name) {
        try {
            return context.getSystemService(name);
        } catch (Exception e) {
            return null;
        }
    }
}
