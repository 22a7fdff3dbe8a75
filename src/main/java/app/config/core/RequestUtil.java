/*
 * Helpers for an account SDK: activity launches that swallow failures unless asked to rethrow, and
 * assembly of the common form fields sent with requests. addCommonParams is the main path. It adds
 * the app id, SDK version, version name, a package-validity flag, an encrypted parameter blob from
 * buildSignedParams, an optional stored setting and a signature over language and channel.
 * buildSignedParams fills missing bundle entries from getSharedValue, networkInterfacesJson and
 * the Android ID before joining and encrypting them. Several methods call
 * AccountSdk.getLoginListener() directly, so a listener must be registered before they run.
 */
package app.config.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Random;

import okhttp3.FormBody;

import org.json.JSONArray;
import org.json.JSONObject;

import app.account.login.AccountSdk;
import app.account.settings.AccountSettings;
import app.device.AppContext;
import app.device.check.CipherUtil;
import app.device.check.HashHelper;
import app.device.check.PackageValidator;
import app.device.check.SignatureHelper;
import app.device.check.SystemInfoReader;
import app.device.check.ChannelReader;
import network.probe.NetworkUtils;
import encoding.HexEncoder;
import app.strings.StringDecoder;

public class RequestUtil {
    @Deprecated
    public static void startActivity(Context context, Intent intent) {
        // Delegates with throwException false, so any launch failure is silently ignored.
        startActivity(context, intent, false);
    }

    @Deprecated
    public static void startActivity(Context context, Intent intent, boolean throwException) {
        if (context == null || intent == null) {
            return;
        }
        // A non-Activity context has no task to launch into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK. The flag is added to the caller's own intent object.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            if (throwException) {
                // Java's precise rethrow lets this compile, because the try body throws no checked
                // exceptions.
                throw e;
            }
        }
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        startActivityForResult(activity, intent, requestCode, false);
    }

    /**
     * Same contract as startActivity, but no task flag is needed because the launcher is always an
     * Activity.
     */
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, boolean throwException) {
        if (activity == null || intent == null) {
            return;
        }
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            if (throwException) {
                throw e;
            }
        }
    }

    /**
     * Builds one JSON object per interface holding its name, hex hardware address and up state. An
     * empty list gives "[]". Any exception, including a null list, yields null rather than a
     * partial array.
     */
    public static String networkInterfacesJson() {
        try {
            JSONArray array = new JSONArray();
            ArrayList<NetworkUtils.NetworkInterfaceInfo> networkInterfaces = NetworkUtils.listMacAddresses();

            if (!networkInterfaces.isEmpty()) {
                for (NetworkUtils.NetworkInterfaceInfo networkInterface : networkInterfaces) {
                    JSONObject object = new JSONObject();
                    String hardwareAddress = HexEncoder.of(networkInterface.hardwareAddress).hex();

                    object.put(StringDecoder.decode(""), networkInterface.name);
                    object.put(StringDecoder.decode(""), hardwareAddress);
                    object.put(StringDecoder.decode(""), networkInterface.up);

                    array.put(object);
                }
            }

            return array.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String generateRandomString(int count) {

        String random = StringDecoder.decode("");
        Random rnd = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < count; i++) {
            // Indexes 0 to 61 of the decoded string, so that string must hold at least 62
            // characters. A count of zero or less returns "".
            sb.append(random.charAt(rnd.nextInt(62)));
        }
        return sb.toString();
    }

    public synchronized static String resolveChannelId(Context context) {
        // The listener's channel id is preferred. ChannelReader is consulted only when that id is
        // empty or equals the AppContext default. For example, if the listener returns the default
        // and the reader returns "x", the result is "x". An empty or throwing reader leaves the
        // listener value.
        String channelId = AccountSdk.getLoginListener().getChannelId();
        try {
            if (TextUtils.isEmpty(channelId) || TextUtils.equals(channelId, AppContext.getDefaultChannelId())) {
                String key = ChannelReader.getChannel();
                if (!TextUtils.isEmpty(key)) {
                    channelId = key;
                }
            }
        } catch (Exception e) {
        }
        return channelId;
    }

    // Joins the bundle's key/value pairs, encrypts them and URL-encodes the result
    public static String buildSignedParams(Context context, Bundle bundle) {
        if (bundle == null) {
            // A null bundle becomes an empty one so the three defaults below are still added.
            bundle = new Bundle();
        }

        // Each default is added only when the caller has not already supplied that key, so caller
        // values win.
        if (!bundle.containsKey(StringDecoder.decode(""))) {
            String sharedValue = getSharedValue(context);
            bundle.putString(StringDecoder.decode(""), sharedValue);
        }

        if (!bundle.containsKey(StringDecoder.decode(""))) {
            String networkInterfacesJson = networkInterfacesJson();
            bundle.putString(StringDecoder.decode(""), networkInterfacesJson);
        }

        if (!bundle.containsKey(StringDecoder.decode(""))) {
            String androidId = SystemInfoReader.getAndroidId(context);
            bundle.putString(StringDecoder.decode(""), androidId);
        }

        boolean first = true;
        StringBuilder sb = new StringBuilder();

        for (String key : bundle.keySet()) {
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            // getString yields null for a non-String value, and that null is appended as the text
            // "null". Pairs come out in whatever order keySet iterates.
            String value = bundle.getString(key);

            // The first flag places the separator only between pairs, never before the first pair.
            if (first) {
                first = false;
            } else {
                sb.append(StringDecoder.decode(""));
            }
            sb.append(key).append(StringDecoder.decode("")).append(value);
        }

        String rawKey = HashHelper.emptyString();
        String encData = sb.toString();
        byte[] encBytes = CipherUtil.desEncrypt(encData, rawKey);
        // The cipher output is Base64-encoded and then URL-encoded so it can travel as a single
        // form value.
        String result = CipherUtil.encodeBase64(encBytes);

        try {
            result = URLEncoder.encode(result, StringDecoder.decode(""));
        } catch (Exception e) {
            // An encoding failure returns an empty string rather than the unescaped Base64.
            result = "";
        }
        return result;
    }

    public static FormBody.Builder addCommonParams(Context context, FormBody.Builder builder) {
        // A null builder returns null. Otherwise, fields are added to the same builder, which is
        // returned.
        if (builder == null) {
            return null;
        }
        String appId = AccountSdk.getLoginListener().getAppId();
        builder.add(StringDecoder.decode(""), appId);

        String sdkVersion = String.valueOf(AccountSdk.getLoginListener().getSdkVersion());
        builder.add(StringDecoder.decode(""), sdkVersion);

        String channelId;
        String versionName = getVersionName(context);
        if (!TextUtils.isEmpty(versionName)) {
            builder.add(StringDecoder.decode(""), versionName);
        }

        try {
            // Any failure while checking the package is swallowed, so this field is simply
            // omitted.
            builder.add(StringDecoder.decode(""), String.valueOf(PackageValidator.isPackageValid(context) ? 1 : 0));
        } catch (Throwable ignored) {
        }

        // Errors from the extra params or the settings lookup drop only those fields and do not
        // stop the signature below.
        try {
            if (AccountSdk.getLoginListener() != null) {
                Bundle params = AccountSdk.getLoginListener().getExtraParams();
                builder.add(StringDecoder.decode(""), buildSignedParams(context, params));
            }

            String flag = AccountSettings.getValue(context, StringDecoder.decode(""));
            if (!TextUtils.isEmpty(flag)) {
                builder.add(StringDecoder.decode(""), flag);
            }
        } catch (Throwable ignored) {
        }


        String lang = AccountSdk.getLoginListener().getLanguage();
        channelId = resolveChannelId(context);
        // The signature is computed from language and the resolved channel with an empty final
        // argument, and is added last.
        String md5 = SignatureHelper.getInstance().sign(context, lang, channelId, "");
        builder.add(StringDecoder.decode(""), md5);

        return builder;
    }

    public static void closeQuietly(Cursor cursor) {
        // Close errors are swallowed so cleanup never throws.
        try {
            if (cursor != null) {
                cursor.close();
            }
        } catch (Throwable ignore) {
        }
    }

    public synchronized static String getVersionName(Context context) {
        String versionName = null;

        try {
            // The reflective fallback runs only when this call throws, for example with no
            // listener. A null return does not trigger it. Null comes back if both paths fail.
            versionName = AccountSdk.getLoginListener().getVersionName();
        } catch (Exception e) {
            try {
                versionName = (String) ReflectUtil.invokeStaticWithTypes(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        new Class[]{Context.class}, new Object[]{context});
            } catch (Exception ignored) {
            }
        }

        return versionName;
    }

    public static boolean containsStatus(int esCode) {
        // With no listener or no code list, no status is considered present.
        if (AccountSdk.getLoginListener() == null) {
            return false;
        }
        int[] nbList = AccountSdk.getLoginListener().getStatusCodes();

        if (nbList == null) {
            return false;
        }
        // -4900 in the list matches every code
        for (int n : nbList) {
            if (n == -4900 || n == esCode) {
                return true;
            }
        }
        return false;
    }

    public static String getSharedValue(Context context) {
        // Reads a private preferences file named from the package name plus a suffix. A missing
        // key returns "". The context must be non-null.
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName() + StringDecoder.decode(""), Context.MODE_PRIVATE);
        return sharedPreferences.getString(StringDecoder.decode(""), "");
    }
}
