/*
 * Three independent static device checks: a settings integer read as an on/off flag, an account
 * lookup that depends on the app's targetSdkVersion, and an installed-package test handed to
 * PackageInfoHelper. Each catches its own exceptions and returns a boolean instead of throwing.
 */
package app.device.check;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.provider.Settings;

import app.strings.StringDecoder;

/**
 * 实现过程：读取系统设置中的开关是否设置为开启；
 * 读取目标包名的应用是否安装；
 * 读取当前应用 targetSdkVersion 是否低于 6.0 版本，同时读取系统中是否存在某类帐号；
 */
public class DeveloperSettings {
    public final static String targetPackage = StringDecoder.decode("");

    public static boolean isDevelopmentEnabled(Context context) {
        // The -1 remains when the lookup throws, so a missing setting counts as off; only exactly
        // 1 counts as on.
        int result = -1;
        try {
            // API levels 17 to 20 read the key from Settings.Global. Every other level, including
            // those below 17, reads Settings.Secure.
            if (Build.VERSION.SDK_INT >= 17 && Build.VERSION.SDK_INT < 21) {
                result = Settings.Global.getInt(context.getContentResolver(), StringDecoder.decode(""));
            } else {
                result = Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(""));
            }
        } catch (Exception ex) {
            // 忽略...不处理
        }
        return result == 1;
    }

    /**
     * Returns false for a null context or application info, or when targetSdkVersion is below 23
     * and the query finds no accounts. An app targeting 23 or higher gets true, and so does a
     * query that throws.
     */
    public static boolean hasLegacyAccount(Context context) {
        boolean flagShow = false;
        if (context != null) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                if (applicationInfo.targetSdkVersion < 23) {
                    try {
                        Account[] accounts = AccountManager.get(context).getAccountsByType(StringDecoder.decode(""));
                        if (accounts == null || accounts.length <= 0) {
                            return false;
                        }
                    } catch (Exception e) {
                        // 忽略...不处理
                    }
                }
                flagShow = true;
            }
        }
        return flagShow;
    }

    public static boolean isTargetPackageEnabled(Context context) {
        // Uses the decoded targetPackage constant as the package name.
        return PackageInfoHelper.isPackageInstalled(context, targetPackage);
    }


}
