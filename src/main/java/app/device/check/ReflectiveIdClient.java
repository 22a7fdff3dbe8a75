/*
 * Looks up an identifier and a limit-tracking flag by reflection. It calls a static method that
 * takes a Context, then calls two no-argument getters on the object that method returns, and keeps
 * the results in public fields on the instance.
 */
package app.device.check;

import android.content.Context;
import android.text.TextUtils;

import app.strings.StringDecoder;

import java.lang.reflect.Method;

/**
 * 通过反射的方式获取标识及其开关状态的帮助类。
 */
public class ReflectiveIdClient {


    public String advertisingId = null;
    public boolean limitTracking = false;

    public boolean fetchIds(Context context) {
        // A non-empty id from an earlier call returns at once, so repeated calls skip the
        // reflection.
        if (!TextUtils.isEmpty(advertisingId)) {
            return true;
        }

        try {
            final Class<?> advertisingInfoClass = Class.forName(StringDecoder.decode(""));
            final Method getAdvertisingIdInfo = advertisingInfoClass.getMethod(StringDecoder.decode(""), Context.class);
            Object advertisingIdInfo = getAdvertisingIdInfo.invoke(null, context);
            Class<?> info = Class.forName(StringDecoder.decode(""));
            Method getId = info.getMethod(StringDecoder.decode(""));
            Method isLimitAdTrackingEnabled = info.getMethod(StringDecoder.decode(""));
            advertisingId = (String) getId.invoke(advertisingIdInfo);
            limitTracking = (Boolean) isLimitAdTrackingEnabled.invoke(advertisingIdInfo);
            return true;
        } catch (Exception e) {
            // Any failure, including a missing class or a null Boolean during unboxing, sets the
            // id to empty, which the check above treats as not yet fetched.
            advertisingId = "";
            return false;
        }
    }
}
