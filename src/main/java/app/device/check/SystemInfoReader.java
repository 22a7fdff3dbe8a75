/*
 * Static helpers that read device details. They provide a cached id loaded from PrefsStore or a
 * secure setting and saved back, an API-level and brand check, one field from a text file, and the
 * GL ES version from ActivityManager. Most catch their own errors and return null or empty instead
 * of throwing.
 */
package app.device.check;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.migration.AppStorage;
import app.strings.StringDecoder;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Locale;

/**
 * 设备信息读取工具类
 */
public class SystemInfoReader {
    /**
     * Shared cache; an empty string means not loaded yet.
     */
    public static String cachedAndroidId = "";

    /**
     * 获取设备标识，优先使用本地缓存
     */
    public static String getAndroidId(Context context) {
        // Lookup order is memory, then PrefsStore, then the system setting. Only a non-empty
        // setting is saved, so an empty result is retried on the next call.
        if (TextUtils.isEmpty(cachedAndroidId)) {
            cachedAndroidId = PrefsStore.loadValue();
            if (TextUtils.isEmpty(cachedAndroidId)) {
                try {
                    cachedAndroidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(""));
                } catch (Exception e) {
                }
                if (!TextUtils.isEmpty(cachedAndroidId)) {
                    PrefsStore.saveValue(cachedAndroidId);
                }
            }
        }
        return cachedAndroidId;
    }


    /**
     * 判断机型是否支持OAID
     */
    public static boolean isOaidSupported() {
        // True on API 26 or newer when isBrandOrSuffixMatch is false, or when it is true but the
        // stored long is positive.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && (!PrefsStore.isBrandOrSuffixMatch() || AppStorage.getLong(StringDecoder.decode(""), 0L) > 0);
    }


    /**
     * 读取文件前 100 行中匹配行冒号后的值
     */
    public static String readCpuField() {
        BufferedReader reader = null;

        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(StringDecoder.decode(""))));
            // i runs from 1 to 99, so at most 99 lines are read.
            for (int i = 1; i < 100; ++i) {
                String line = reader.readLine();
                if (null == line) {
                    return null;
                }

                String lowercaseLine = line.toLowerCase(Locale.US);
                int index = lowercaseLine.indexOf(StringDecoder.decode(""));
                int colonIndex = lowercaseLine.indexOf(StringDecoder.decode(""));
                // The first line that contains the search text decides the result. colonIndex must
                // be above 0, so a colon in the first column does not count. A tail that is empty
                // before trimming gives null; a tail of only spaces gives an empty string.
                if (index > -1 && colonIndex > 0) {
                    String result = lowercaseLine.substring(colonIndex + 1);
                    if (!TextUtils.isEmpty(result)) {
                        return result.trim();
                    }

                    return null;
                }
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (null != reader) {
                try {
                    reader.close();
                } catch (IOException ex) {
                    // 忽略...不处理
                }
            }
        }

        return null;
    }

    public static String getGlEsVersion(Context context) {
        // Starts as the empty string, so a missing service or missing config returns empty rather
        // than null.
        String esVersion = "";
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(StringDecoder.decode(""));

        if (null != activityManager) {
            final ConfigurationInfo configInfo = activityManager.getDeviceConfigurationInfo();
            if (null != configInfo) {
                esVersion = configInfo.getGlEsVersion();
            }
        }
        return esVersion;
    }


    /**
     * 已弃用
     */
    @Deprecated
    public static String getDeprecatedId(Context context) {
        // Returns null for every input.
        return null;
    }

}
