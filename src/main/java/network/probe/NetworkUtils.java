/*
 * Collects network facts about the device: interface hardware addresses, the connection kind as
 * small byte codes, VPN and proxy flags, roaming, Wi-Fi identifiers and a user agent string.
 * resolveNetworkType and getNetworkKind query the connectivity and telephony services. For type
 * 13, mapNetworkType calls refineNetworkType, which fetches a ServiceState by reflection and
 * matches its text with isVpnTypeName. Two static caches are shared across calls: macCache, filled
 * by listMacAddresses, and userAgent, set first from a system property and later replaced by a
 * background thread. encodeNonPrintable sanitizes the user agent strings before they are stored.
 */
package network.probe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.didiglobal.booster.instrument.ShadowThread;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import app.device.check.ReflectionHelper;
import app.device.check.ComponentUtils;
import app.device.check.PrefsStore;
import app.device.check.PermissionUtils;
import app.strings.StringDecoder;

public class NetworkUtils {
    /**
     * Shared result of listMacAddresses; once it holds any entry, later calls return this same
     * list without rescanning.
     */
    public static ArrayList<NetworkInterfaceInfo> macCache = new ArrayList<>();

    /**
     * Delegates to encodeNonPrintable; the background user agent thread uses it to sanitize the
     * WebView value.
     */
    public static String escapeString(String str) {
        return encodeNonPrintable(str);
    }

    /**
     * One entry from listMacAddresses: the lowercased display name, the raw hardware address bytes
     * and whether the interface was up at scan time.
     */
    public static class NetworkInterfaceInfo {
        public String name;
        public byte[] hardwareAddress;
        public boolean up;

        @Override
        public String toString() {
            // Keeps Object's identity string, so the address bytes never appear in the text.
            return super.toString();
        }
    }

    /**
     * Returns networkType unchanged below API 29 or when the permission is not granted. Otherwise
     * it reads the ServiceState for the default data subscription and returns NETWORK_TYPE_VPN
     * (20) when isVpnTypeName matches the state's text. Any throwable leaves the input value, so
     * mapNetworkType gets 13 back and reports 4.
     */
    @SuppressLint("MissingPermission")
    public static int refineNetworkType(Context context, int networkType) {
        int NETWORK_TYPE_VPN = 20;
        if (Build.VERSION.SDK_INT < 29 || context.checkSelfPermission(StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
            return networkType;
        }
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(""));
            // A value of -1 selects the subscription-independent getServiceState instead of the
            // per-subscription reflective lookup.
            int dataSubscriptionId = getDataSubscriptionId();
            ServiceState serviceState = null;
            if (dataSubscriptionId == -1) {
                if (telephonyManager != null) {
                    serviceState = telephonyManager.getServiceState();
                }
            } else {
                // Apps targeting P or lower call the per-subscription getter directly by
                // reflection. Newer targets go through ReflectionHelper, and its result is
                // accepted only if it is a ServiceState.
                if (context.getApplicationInfo().targetSdkVersion <= Build.VERSION_CODES.P) {
                    Method getServiceState = TelephonyManager.class.getDeclaredMethod(StringDecoder.decode(""), int.class);
                    getServiceState.setAccessible(true);
                    serviceState = (ServiceState) getServiceState.invoke(telephonyManager, dataSubscriptionId);
                } else {
                    Object serviceStateObj = ReflectionHelper.invokeMethod(telephonyManager, StringDecoder.decode(""), StringDecoder.decode(""), new Class[]{int.class}, dataSubscriptionId);
                    if (serviceStateObj instanceof ServiceState) {
                        serviceState = (ServiceState) serviceStateObj;
                    }
                }
                // Falls back to the default ServiceState when the per-subscription lookup yielded
                // nothing.
                if (serviceState == null && telephonyManager != null) {
                    serviceState = telephonyManager.getServiceState();
                }
            }
            if (serviceState != null) {
                if (isVpnTypeName(serviceState.toString())) {
                    networkType = NETWORK_TYPE_VPN;
                }
            }

        } catch (Throwable e) {
        }
        return networkType;
    }

    /**
     * Returns -1 below API 24, where the default data subscription query is not available.
     */
    public static int getDataSubscriptionId() {
        if (Build.VERSION.SDK_INT >= 24) {
            return SubscriptionManager.getDefaultDataSubscriptionId();
        }
        return -1;
    }

    /**
     * Keeps only interfaces whose lowercased display name is in the allowed set and that report a
     * hardware address, appending them to macCache. If no interface qualifies, the cache stays
     * empty and the next call scans again. A SocketException ends the scan but keeps the entries
     * added so far.
     */
    public static ArrayList<NetworkInterfaceInfo> listMacAddresses() {
        if (!macCache.isEmpty()) {
            return macCache;
        }

        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            HashSet<String> allowedNames = new HashSet<>(7);
            allowedNames.add(StringDecoder.decode(""));
            allowedNames.add(StringDecoder.decode(""));
            allowedNames.add(StringDecoder.decode(""));
            allowedNames.add(StringDecoder.decode(""));
            allowedNames.add(StringDecoder.decode(""));

            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                String displayName = networkInterface.getDisplayName();

                // A missing name cannot be matched against the allowed set.
                if (TextUtils.isEmpty(displayName)) {
                    continue;
                }

                displayName = displayName.toLowerCase();
                if (!allowedNames.contains(displayName)) {
                    continue;
                }

                // A null address means the interface has none or it cannot be read, so nothing
                // useful can be recorded.
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress == null) {
                    continue;
                }

                NetworkInterfaceInfo info = new NetworkInterfaceInfo();
                info.name = displayName;
                info.up = networkInterface.isUp();
                info.hardwareAddress = hardwareAddress;
                macCache.add(info);
            }

        } catch (SocketException ignored) {
        }

        return macCache;
    }

    // Keeps printable ASCII characters and replaces all others with a formatted code.
    public static String encodeNonPrintable(String input) {
        // Works per UTF-16 char, so a character outside the Basic Multilingual Plane becomes two
        // formatted codes, one per surrogate. For "aé", 'a' (97) is copied and 'é' (233) is passed
        // to the format string. A null input throws NullPointerException.
        StringBuffer buffer = new StringBuffer();
        int length = input.length();
        for (int i = 0; i < length; i++) {
            int codePoint = (int) input.charAt(i);
            // Control values 0–31 and everything from 127 up are formatted; only 32–126 are copied
            // as-is.
            if (codePoint <= 31 || codePoint >= 127) {
                buffer.append(String.format(StringDecoder.decode(""), codePoint));
            } else {
                buffer.append((char) codePoint);
            }
        }
        return buffer.toString();
    }

    /**
     * Returns false when the Wi-Fi NetworkInfo is missing or the query throws; a null
     * ConnectivityManager also ends in the catch and yields false.
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) ComponentUtils.getSystemServiceNamed(context, StringDecoder.decode(""));
        NetworkInfo networkInfo = null;
        try {
            networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        } catch (Exception ignored) {
        }
        if (networkInfo != null) {
            return networkInfo.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Only IPv4 addresses can match; the dotted host string is compared against two prefixes, and
     * context is unused. IPv6 or null addresses return false.
     */
    public static boolean isLanAddress(Context context, InetAddress inetAddress) {
        if (inetAddress instanceof Inet4Address) {
            String hostAddress = ((Inet4Address) inetAddress).getHostAddress();
            return hostAddress.startsWith(StringDecoder.decode("")) || hostAddress.startsWith(StringDecoder.decode(""));
        }
        return false;
    }

    /**
     * Returns -1 when there is no active network and 9 when Wi-Fi is connected. Otherwise it
     * returns a mapNetworkType code, taken from the active network's subtype on API 29 and up or
     * from TelephonyManager below it. The helpers return 0 when the service or info is missing.
     */
    public static byte resolveNetworkType(Context context) {
        if (!hasActiveNetwork(context)) {
            return -1;
        }
        if (isWifiConnected(context)) {
            return 9;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getActiveNetworkType(context);
        } else {
            return getCellularNetworkType(context);
        }
    }

    /**
     * Returns 0 without a telephony service; otherwise the mapNetworkType code, which is -2 for
     * unlisted types.
     */
    public static byte getCellularNetworkType(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) ComponentUtils.getSystemServiceNamed(context, StringDecoder.decode(""));

        if (telephonyManager != null) {
            int networkType = telephonyManager.getNetworkType();
            return mapNetworkType(context, networkType);
        }

        return 0;
    }

    /**
     * Returns 0 when the service or the active NetworkInfo is missing, else the code for the
     * active network's subtype.
     */
    public static byte getActiveNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null) {
                return mapNetworkType(context, networkInfo.getSubtype());
            }
        }

        return 0;
    }

    // Maps a telephony network type to a generation code (2 to 5), or -2 when unknown.
    public static byte mapNetworkType(Context context, int networkType) {
        // Type 13 is refined: a refineNetworkType result of 20 gives 5, anything else gives 4.
        // Type 0 and any unlisted value fall through to -2.
        switch (networkType) {
            case 13:
                return refineNetworkType(context, 13) == 20 ? (byte) 5 : 4;

            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
                return 3;

            case 19:
                return 4;
            case 20:
                return 5;
            case 1:
            case 2:
            case 4:
            case 11:
            case 16:
                return 2;
        }
        return -2;
    }

    /**
     * Passes a null type name, so on the oldest API branch the name is taken from the active
     * network when the permission allows.
     */
    public static boolean isVpn(Context context) {
        return isVpnActive(context, null);
    }

    /**
     * From M, reports whether the active network has the VPN transport. From Lollipop up to M, it
     * scans all connected networks. Below Lollipop, it checks a prefix of the type name, using
     * networkType if given, or otherwise the active network's type name when the permission is
     * granted. A missing network, capabilities or name leaves false.
     */
    public static boolean isVpnActive(Context context, String networkType) {
        boolean isVpn = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) ComponentUtils.getSystemServiceNamed(context, StringDecoder.decode(""));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();

            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);

                if (networkCapabilities != null) {
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        isVpn = true;
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Network[] networks = connectivityManager.getAllNetworks();

            if (networks != null) {
                for (Network network : networks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);

                    if (networkInfo != null && networkInfo.isConnected()) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);

                        if (networkCapabilities != null) {
                            // The last connected network with capabilities decides the result.
                            isVpn = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
                        }
                    }
                }
            }
        } else {
            // A caller-supplied name skips both the permission check and the lookup.
            if (TextUtils.isEmpty(networkType)) {
                boolean permissionGranted = true;

                if (PermissionUtils.getPermissionState(context, StringDecoder.decode("")) != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                }

                ConnectivityManager connectivityManager1 = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                if (permissionGranted) {
                    NetworkInfo networkInfo = connectivityManager1.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        networkType = networkInfo.getTypeName();
                    }
                }
            }

            if (!TextUtils.isEmpty(networkType)) {
                isVpn = networkType.startsWith(StringDecoder.decode(""));
            }
        }

        return isVpn;
    }

    /**
     * True only for non-empty input containing either of two markers; refineNetworkType passes
     * ServiceState.toString() here.
     */
    public static boolean isVpnTypeName(String input) {
        return !TextUtils.isEmpty(input) &&
                (input.contains(StringDecoder.decode("")) ||
                        input.contains(StringDecoder.decode("")));
    }

    /**
     * Reads the system-wide default proxy host; a null or empty host counts as no proxy.
     */
    public static boolean hasProxy() {
        String proxyHost = Proxy.getDefaultHost();
        return !TextUtils.isEmpty(proxyHost);
    }

    /**
     * Needs the telephony service to exist; a null manager throws NullPointerException here.
     */
    public static boolean isRoaming(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) ComponentUtils.getSystemServiceNamed(context, StringDecoder.decode(""));
        return telephonyManager.isNetworkRoaming();
    }

    /**
     * Any failure, including a missing ConnectivityManager, is swallowed and reported as no
     * network.
     */
    public static boolean hasActiveNetwork(Context context) {
        boolean hasNetwork = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ComponentUtils.getSystemServiceNamed(context, StringDecoder.decode(""));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                hasNetwork = true;
            }
        } catch (Throwable e) {
        }
        return hasNetwork;
    }

    /**
     * Returns 8 for connected Wi-Fi with an address matching isLanAddress, 9 for other Wi-Fi, else
     * the cellular code. Unlike resolveNetworkType, it does not check for an active network first.
     */
    public static byte getNetworkKind(Context context, InetAddress selectedAddress) {
        byte type;
        if (isWifiConnected(context)) {
            if (isLanAddress(context, selectedAddress)) {
                type = 8;
            } else {
                type = 9;
            }
        } else {
            type = getCellularNetworkType(context);
        }
        return type;
    }

    /**
     * Returns SSID and BSSID joined by a separator when the permission is granted and connection
     * info exists. Otherwise, including on any throwable, it returns a fixed fallback string.
     */
    public static String getWifiInfo(Context context) {
        int permissionState = PermissionUtils.getPermissionState(context, StringDecoder.decode(""));
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            try {
                WifiManager wifiManager = (WifiManager) ComponentUtils.getSystemServiceNamed(context, StringDecoder.decode(""));

                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        return wifiInfo.getSSID() + StringDecoder.decode("") + wifiInfo.getBSSID();
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return StringDecoder.decode("");
    }

    /**
     * Restricted devices get a fixed string instead of the fetched agent.
     */
    public static String getUserAgent(Context context) {
        if (PrefsStore.isRestrictedDevice()) {
            return StringDecoder.decode("");
        }

        return fetchUserAgent(context);
    }

    /**
     * Cache for fetchUserAgent; volatile so callers on other threads see the background thread's
     * replacement.
     */
    public static volatile String userAgent = null;
    /**
     * Stores and returns the given string; the background thread in fetchUserAgent calls it with
     * the WebView agent.
     */
    public static String setUserAgent(String agentString) {
        userAgent = agentString;
        return agentString;
    }

    /**
     * Uses double-checked locking, so only the first caller sets userAgent from a sanitized system
     * property and starts the refresh thread. That value is never null, which prevents a second
     * thread from starting. Callers get the property-based value until the thread overwrites it
     * with the WebView default agent.
     */
    public static String fetchUserAgent(final Context context) {
        if (userAgent == null) {
            synchronized (NetworkUtils.class) {
                if (userAgent != null) {
                    return userAgent;
                }

                String nativeString = System.getProperty(StringDecoder.decode(""));
                userAgent = encodeNonPrintable(TextUtils.isEmpty(nativeString) ? "" : nativeString);

                // Resolves the WebView user agent in the background and replaces the property-based value.
                Thread uaThread = new Thread(StringDecoder.decode("")) {
                    @Override
                    public void run() {
                        String webSettingsAgent = null;
                        boolean fromWebSettings = false;

                        // WebSettings.getDefaultUserAgent needs API 17; on older releases or when
                        // it throws, the system property is read again.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                            try {
                                webSettingsAgent = WebSettings.getDefaultUserAgent(context);
                                fromWebSettings = true;
                            } catch (Exception ignored) {
                            }
                        }
                        if (!fromWebSettings) {
                            webSettingsAgent = System.getProperty(StringDecoder.decode(""));
                        }

                        setUserAgent(escapeString(TextUtils.isEmpty(webSettingsAgent) ? "" : webSettingsAgent));
                    }
                };
                // Sets the thread name through the instrumentation helper before the thread
                // starts.
                ShadowThread.setThreadName(uaThread, StringDecoder.decode(""));
                uaThread.start();
            }

        }
        return userAgent;
    }
}
