/*
 * Returns the device model as Build.MANUFACTURER and Build.MODEL joined by a single space.
 */
package app.analytics.sdk.util;

import android.os.Build;

public class DeviceInfo {

    public static String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
