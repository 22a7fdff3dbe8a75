/*
 * Keeps the install's device id in a static field after the first read, so later calls skip
 * AppContext's synchronized lookup.
 */
package app.device.check;

import app.device.AppContext;

/** The install's id, read once. */
public class IdCache {
    public static String cachedId;

    public static String getCachedId() {
        if (cachedId == null) {
            cachedId = AppContext.getDeviceId();
        }
        return cachedId;
    }
}
