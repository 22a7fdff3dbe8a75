package app.device.check;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import app.strings.StringDecoder;

public class ProviderChecker {
    public static final String providerPath = StringDecoder.decode("");
    public static final String authoritySuffix;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        authoritySuffix = StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Returns the package name with a decoded prefix.
     */
    public static final String getPackageAuthority(final Context context) {
        return StringDecoder.decode(
                "") + context.getPackageName();
    }
    public static final String buildAuthority(final Context context, String commonPart) {
        return StringDecoder.decode(
                "") + getPackageAuthority(context) + StringDecoder.decode(
                "") + commonPart + StringDecoder.decode(
                "");
    }
    public static boolean isProviderAvailable(final Context context) {
        switch (providerState) {
            case 0: {
                Uri uri = Uri.parse(buildAuthority(
                        context, authoritySuffix) + StringDecoder.decode(
                        "") + providerPath + StringDecoder.decode(
                        ""));
                Cursor cursor = null;
                try {
                    cursor = context.getContentResolver().query(uri, null, null, null, null);
                    providerState = (null != cursor ? 1 : 2);
                }
                catch (Exception e) {
                }
                finally {
                    if (null != cursor)
                        cursor.close();
                }
                if (1 != providerState)
                    return false;
            }
            case 1: {
                return true;
            }
            case 2:
            default: {
                return false;
            }
        }
    }
    public static int providerState = 0; // 0 is untested, 1 is true, 2 is false
    public static class PrefsHelper {
        public static SharedPreferences getPreferences(final Context context) {
            final Context appContext = context.getApplicationContext();
            return (appContext != null ? appContext : context).getSharedPreferences(StringDecoder.decode(
                    ""),
                    Context.MODE_MULTI_PROCESS);
        }

        public static String getString(final Context context, final String key, final String defaultValue) {
            return getPreferences(context).getString(key, defaultValue);
        }

        public static boolean getBoolean(final Context context, final String key, boolean defaultValue) {
            final String value = getString(context, key, String.valueOf(defaultValue));
            boolean fDefaultValue = false;
            try {
                fDefaultValue = Boolean.valueOf(value);
            }
            catch (Exception e) {
            }
            return fDefaultValue;
        }
    }
}
