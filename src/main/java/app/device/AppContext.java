/*
 * Answers questions about the running app (context, process, install id, channel, version) for the
 * statistics code. Every value is fetched on demand except the reflected Method and the device id,
 * which stay in static fields once set. Events go straight to BinderFactory tasks. Channel and app
 * id come from PasteSdk, and version values come from the package manager, with 0 or "" when the
 * lookup fails.
 */
package app.device;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.paste.api.PasteSdk;
import app.preload.BinderFactory;
import app.util.SharedPrefs;
import com.weldeza.bridge.paster.itf.IPaste;

/**
 * The statistics part's view of the running app: its context, identity and version; its parts hand
 * events to the statistics part through BinderFactory.
 */
public class AppContext {

    /**
     * The reflected ActivityThread.currentApplication method, looked up on first use and kept for
     * later calls.
     */
    public static Method currentApplication;
    /**
     * Held in memory after the first getDeviceId call; the persisted copy lives in SharedPrefs
     * under "device_id".
     */
    public static String deviceId;

    /** Receives a value fetched in the background. */
    public interface Callback {
        void onValue(String value);
    }

    public static Context getContext() {
        return getApplication();
    }

    /** The running application, asked of the platform each time. */
    public static Application getApplication() {
        try {
            if (currentApplication == null) {
                // The reflection lookup runs only once; later calls reuse the cached Method.
                currentApplication = Class.forName("android.app.ActivityThread").getMethod("currentApplication");
            }
            // The method is static, so it is invoked with a null receiver.
            return (Application) currentApplication.invoke(null);
        } catch (Throwable e) {
            // Any failure in the lookup or the call, or a wrong type, yields null instead of an
            // exception.
            return null;
        }
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    public static boolean isMainProcess() {
        // Application.getProcessName exists only from API 28, so older devices get null here.
        String process = Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
        // With no process name available, the process counts as the main one; otherwise the name
        // must equal the package name.
        return TextUtils.isEmpty(process) || process.equals(getPackageName());
    }

    /** Sampling key: the install's device id. */
    public static String getKey() {
        return getDeviceId();
    }

    /** A random id made once per install and kept. */
    public static synchronized String getDeviceId() {
        // The method is synchronized so that two first calls cannot each create and store a
        // different UUID.
        if (deviceId == null) {
            deviceId = SharedPrefs.getString("device_id", null);
            if (deviceId == null) {
                // The id is generated only when SharedPrefs has none, then saved so that later
                // runs read the same value.
                deviceId = UUID.randomUUID().toString();
                SharedPrefs.putString("device_id", deviceId);
            }
        }
        return deviceId;
    }

    /**
     * logEvent and send do the same thing: each creates a BinderFactory task by name and reports
     * the event id and bundle to it.
     */
    public static void logEvent(String task, int eventId, Bundle data) {
        BinderFactory.createTask(task).report(eventId, data);
    }

    public static void send(String task, int eventId, Bundle data) {
        BinderFactory.createTask(task).report(eventId, data);
    }

    /** Work is always on in a debuggable build; elsewhere it is sampled. */
    public static boolean workFlag() {
        // True exactly when the installed app has its debuggable flag set.
        return (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static PackageInfo packageInfo() {
        try {
            return getContext().getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (Exception e) {
            // Callers treat null as "unknown": versionCode becomes 0 and versionName becomes "".
            return null;
        }
    }

    public static String channel() {
        IPaste paste = PasteSdk.paste;
        String channel = paste != null ? paste.getChannel() : null;
        // When PasteSdk has no instance, or its channel is null, the default channel (an empty
        // string) is used.
        return channel != null ? channel : getDefaultChannelId();
    }

    public static String getChannel() {
        return channel();
    }

    public static String getDefaultChannelId() {
        return "";
    }

    public static int versionCode() {
        PackageInfo info = packageInfo();
        // 0 stands for an unreadable package.
        return info != null ? info.versionCode : 0;
    }

    public static int getVersionCode() {
        return versionCode();
    }

    public static int getBuildNumber() {
        return versionCode();
    }

    public static String versionName() {
        PackageInfo info = packageInfo();
        // A package that exists but has no versionName also gives "".
        return info != null && info.versionName != null ? info.versionName : "";
    }

    public static String getVersionName() {
        return versionName();
    }

    public static String appId() {
        return PasteSdk.instance.getAppId();
    }

    public static boolean enabled() {
        return true;
    }

    public static List<String> tags() {
        return new ArrayList<String>();
    }

    public static String userId() {
        return "";
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
