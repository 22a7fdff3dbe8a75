/*
 * Stand-in for Bugly's CrashReport (a remote crash service; no traffic may leave this machine): the
 * members the program calls keep what they are given and send nothing.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CrashReport {

    public static final Map<String, String> userData = new HashMap<>();
    public static String appId;
    public static UserStrategy strategy;

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static void initCrashReport(Context context, String id, boolean debug, UserStrategy userStrategy) {
        appId = id;
        strategy = userStrategy;
    }

    public static class UserStrategy {
        public String appChannel;
        public String appVersion;
        public boolean uploadProcess;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String channel) {
            appChannel = channel;
        }

        public void setAppVersion(String version) {
            appVersion = version;
        }

        public void setUploadProcess(boolean upload) {
            uploadProcess = upload;
        }
    }
}
