/*
 * Reads the SIM and network operator codes from the telephony service, keeps them in static
 * fields, and maps their first three characters to names through a fixed lookup table.
 * loadOperatorInfo is the only method here that writes the two cached fields. The lazy getters
 * call it only while a field still holds its initial empty string, and the cached getters never
 * call it. After a load, an absent value is stored as null, so later lazy calls return an empty
 * string without querying the device again. Name lookups, the unknown-operator test and the
 * carrier prefix match all build on these stored codes, while hasSimCard queries the SIM state
 * directly on each call.
 */
package app.device.check;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.strings.StringDecoder;

import java.util.HashMap;
import java.util.Locale;

/**
 * All members are static, so the stored codes and the lookup table are shared by every caller in
 * the process.
 */
public class SimOperatorInfo {

    /**
     * Prefix that isCarrierMatch compares against the start of the SIM operator code; being static
     * and final, it is decoded once when the class initialises.
     */
    public static final String carrierPrefix = StringDecoder.decode("");
    /**
     * SIM operator code with three states: the initial empty string means not yet loaded, null
     * means a load found none, and any other value is the code returned by the telephony service.
     * getSimOperator uses this distinction to decide whether to load.
     */
    public static String simOperator = "";
    /**
     * Network operator code with the same three states as simOperator (empty: not loaded, null:
     * loaded but absent, otherwise the loaded code), read by getNetworkOperator and
     * getCachedNetworkOperator.
     */
    public static String networkOperator = "";

    /**
     * Lookup table that getOperatorName queries with the first three characters of an operator
     * code; it is filled once, in the static block below, when the class initialises.
     */
    public static final HashMap<String, String> operatorMap = new HashMap<>();

    static {
        // Each put pairs a decoded key with a decoded value; if two lines decode to the same key,
        // the later line overwrites the earlier entry, so the order of these lines matters for
        // duplicates.
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    /**
     * Alias for getNetworkOperator, so it shares its lazy-loading behaviour; the context is passed
     * through and used only if a load is needed.
     */
    public static String getNetworkOperatorCode(Context activity) {
        return getNetworkOperator(activity);
    }

    /**
     * Returns the stored network code without ever loading it, so both before any load and after a
     * load that found nothing the result is an empty string; isEmpty covers the initial empty
     * string and null alike.
     */
    public static String getCachedNetworkOperator() {
        if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        }
        return "";
    }

    // Looks the code up by its first three characters (the mobile country code).
    public static String getOperatorName(Context activity, String mcc) {
        // Null or empty input returns an empty string rather than null, so a caller passing a
        // stored code before any load gets an empty name.
        if (!TextUtils.isEmpty(mcc)) {
            // Codes shorter than three characters fall through to the empty result instead of
            // reaching substring, which would throw for them.
            if (mcc.length() >= 3) {
                // For example, a code of "12345" gives the key "123"; the remaining characters are
                // ignored, so any two codes sharing their first three characters map to the same
                // name.
                String mccCode = mcc.substring(0, 3);
                // HashMap.get returns null when the key has no entry, so unlike the other branches
                // this path can yield null, and callers must handle a null name as well as an
                // empty one.
                return operatorMap.get(mccCode);
            }
        }
        return "";
    }

    /**
     * Queries the telephony service and overwrites both stored codes, turning empty results into
     * null so the lazy getters stop retrying. Any exception inside the try block is swallowed, and
     * fields assigned before the failure keep their new values.
     */
    public static void loadOperatorInfo(Context activity) {
        // The service lookup and the cast sit outside the try, so an exception thrown here reaches
        // the caller, while a failure while reading from phoneMgr inside the try does not.
        final TelephonyManager phoneMgr =
                (TelephonyManager) ComponentUtils.getSystemServiceNamed(activity, StringDecoder.decode(""));
        try {
            // The SIM code is assigned first, so if reading the network code then throws,
            // simOperator already holds the new value while networkOperator keeps its previous
            // one.
            simOperator = phoneMgr.getSimOperator();
            networkOperator = phoneMgr.getNetworkOperator();

            // Turning an empty result into null marks the SIM code as loaded but absent; leaving
            // it empty would make every getSimOperator call query the device again.
            if (TextUtils.isEmpty(simOperator)) {
                simOperator = null;
            }

            // Same normalisation for the network code, which lets getNetworkOperator return an
            // empty string for a loaded-but-absent code without reloading.
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = null;
            } else {
                String mccCode = networkOperator.substring(0, 3);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reports whether an operator string is missing or unusable: null and the empty string count
     * as unknown, as does any value whose lower-cased form contains the decoded marker string.
     */
    public static boolean isUnknownOperator(String operatorName) {
        // Checking null first keeps equals and toLowerCase below from being called on null.
        if (operatorName == null) return true;
        // Locale.US keeps the lower-casing independent of the device language, so locale rules
        // such as the Turkish dotless i cannot change whether the marker matches.
        return operatorName.equals("") ||
                operatorName.toLowerCase(Locale.US).contains(StringDecoder.decode(""));
    }

    /**
     * SIM counterpart of getCachedNetworkOperator: it never triggers a load and returns an empty
     * string for both the not-loaded and loaded-but-absent states.
     */
    public static String getCachedSimOperator() {
        if (!TextUtils.isEmpty(simOperator)) {
            return simOperator;
        }
        return "";
    }

    /**
     * Lazy getter built on the three states of networkOperator: null returns an empty string at
     * once, a non-empty value is returned as is, and only the initial empty string leads to a
     * load.
     */
    public static String getNetworkOperator(Context activity) {
        // This test must come before the isEmpty test, because isEmpty is also true for null;
        // without it a loaded-but-absent code would start a fresh load on every call.
        if (networkOperator == null) return "";
        if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        }
        // The value returned straight after a load is whatever loadOperatorInfo stored: a code,
        // null when the device reported none, or still the empty string if reading threw before
        // the assignment.
        loadOperatorInfo(activity);
        return networkOperator;
    }

    /**
     * Asks the telephony service on every call and caches nothing. Any SIM state other than
     * SIM_STATE_ABSENT, including unknown or locked states, counts as a SIM being present.
     */
    public static boolean hasSimCard(Context activity) {
        // The service is fetched with Context.getSystemService here rather than through
        // ComponentUtils as in loadOperatorInfo, and this lookup sits outside the try, so its
        // failures reach the caller.
        final TelephonyManager phoneManager = (TelephonyManager) activity.getSystemService(StringDecoder.decode(""));
        try {
            return phoneManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT;
        } catch (IllegalStateException e) {
            // An IllegalStateException from getSimState is also treated as present, so the method
            // returns false only when the state is explicitly absent; other exceptions are not
            // caught.
            return true;
        }
    }

    /**
     * Returns true only when the SIM code is known and begins with carrierPrefix. Because it goes
     * through getSimOperator, the first call may load both codes from the device.
     */
    public static boolean isCarrierMatch(Context activity) {
        String operator = getSimOperator(activity);
        // getSimOperator can return an empty string or null for a missing code, and
        // isUnknownOperator rejects both, so startsWith below is never called on null.
        if (SimOperatorInfo.isUnknownOperator(operator)) {
            return false;
        } else {
            // startsWith compares only the beginning of the code, so a code that contains the
            // prefix anywhere else does not match.
            return operator.startsWith(carrierPrefix);
        }
    }

    /**
     * Resolves the SIM code lazily, then looks up its first three characters; the result is an
     * empty string when no usable code exists and null when the prefix has no entry in
     * operatorMap.
     */
    public static String getSimOperatorName(Context activity) {
        String mccCode = getSimOperatorCode(activity);
        return getOperatorName(activity, mccCode);
    }

    /**
     * Lazy SIM counterpart of getNetworkOperator, with the same three-state handling of the stored
     * field.
     */
    public static String getSimOperator(Context activity) {
        // Returns at once for a loaded-but-absent SIM code, so a device reporting none is queried
        // only once.
        if (simOperator == null) return "";
        if (!TextUtils.isEmpty(simOperator)) {
            return simOperator;
        }
        // This load also sets networkOperator, so after a load that does not throw, a later
        // getNetworkOperator call finds its field filled and does not query the device again.
        loadOperatorInfo(activity);
        return simOperator;
    }

    /**
     * Looks the name up from the SIM code already stored, without loading it, so it returns an
     * empty string until a lazy getter or loadOperatorInfo has filled the field.
     */
    public static String getCachedSimOperatorName(Context activity) {
        String mccCode = getCachedSimOperator();
        return getOperatorName(activity, mccCode);
    }

    /**
     * Network counterpart of getSimOperatorName; it may trigger a load through
     * getNetworkOperatorCode.
     */
    public static String getNetworkOperatorName(Context activity) {
        String mcc = getNetworkOperatorCode(activity);
        return getOperatorName(activity, mcc);
    }

    /**
     * Uses only the stored network code, so before any load the empty code makes getOperatorName
     * return an empty string.
     */
    public static String getCachedNetworkOperatorName(Context activity) {
        String mcc = getCachedNetworkOperator();
        return getOperatorName(activity, mcc);
    }

    /**
     * Alias for getSimOperator; getSimOperatorName reaches the lazy load through it.
     */
    public static String getSimOperatorCode(Context activity) {
        return getSimOperator(activity);
    }
}
