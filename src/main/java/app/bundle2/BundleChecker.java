/*
 * Checks an event code and its Bundle before the event is accepted. checkEvent rejects codes that
 * are zero, negative or even, and bundles with more than 60 keys, and reports each such rejection
 * through EventReporter. Otherwise it passes every entry to BundleValueSanitizer through
 * checkEntry. The final answer comes from isCodeAllowed, which reads a FeatureSwitch status on
 * each call. checkKeyPair and isIncomplete compare the app key and session id of a
 * ReflectiveVersionInfo.
 */
package app.bundle2;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import app.strings.StringDecoder;
import app.usage.session.EventReporter;
import app.analytics.sdk.FeatureSwitch;
import app.usage.session.ReflectiveVersionInfo;
import app.device.AppContext;

public class BundleChecker {

    static {
        new SparseArray<>();
    }

    /**
     * Only isSpecialCode compares against this code, and its result is passed to the sanitizer for
     * every entry of that event.
     */
    private static final int SPECIAL_EVENT = 84047221;
    /**
     * A bundle with exactly 60 keys is still checked, while one with 61 is rejected.
     */
    private static final int MAX_KEYS = 60;

    public static boolean checkEvent(int eventCode, Bundle bundle) {
        // Only positive odd codes are accepted
        if (eventCode <= 0 || eventCode % 2 == 0) {
            String eventStr = codeToString(eventCode);
            String catMin = StringDecoder.decode("");
            String minRef = StringDecoder.decode("");
            EventReporter.reportTextEvent(eventStr, catMin, minRef, StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        } else if (bundle == null) {
            // With no bundle the entry checks are skipped, so the result depends only on the
            // allowlist status.
            return isCodeAllowed(eventCode);
        } else {
            // Iteration walks this separate HashSet of keys rather than the bundle's own key view.
            Set keySet = new HashSet(bundle.keySet());
            if (keySet.size() <= MAX_KEYS) {
                // Computed once before the loop because it depends only on the code, not on any
                // entry.
                boolean specialEvent = isSpecialCode(eventCode);

                Iterator keyIterator = keySet.iterator();
                while (keyIterator.hasNext()) {
                    String key = (String) keyIterator.next();
                    Object val = bundle.get(key);
                    // The first failing entry ends the check, so the remaining keys are never
                    // sanitized.
                    if (!checkEntry(eventCode, key, val, bundle, specialEvent)) {
                        return false;
                    }
                }

                return isCodeAllowed(eventCode);
            } else {
                String eventStr = codeToString(eventCode);
                String catMin = StringDecoder.decode("");
                String minRef = StringDecoder.decode("");
                EventReporter.reportTextEvent(eventStr, catMin, minRef, StringDecoder.decode(""), StringDecoder.decode(""));
                return false;
            }
        }
    }

    public static boolean checkEntry(int eventCode, String key, Object val, Bundle bundle, boolean isSpecial) {
        String eventStr = codeToString(eventCode);
        return BundleValueSanitizer.sanitizeEntryLimited(eventStr, eventCode, key, val, bundle, isSpecial);
    }

    public static boolean checkParam(String id, Object value, Bundle bundle, Bundle reportedBundle) {
        // Top-level parameters have no event code, so the sanitizer always receives the string
        // "-1".
        String eventStr = codeToString(-1);
        return BundleValueSanitizer.checkTopLevelEntry(eventStr, id, value, bundle, reportedBundle);
    }

    /**
     * Returns true when either id is empty and false when the pair is acceptable. It throws when
     * both ids are non-default and identical.
     */
    public static boolean checkKeyPair(ReflectiveVersionInfo requestKey) {
        if (isIncomplete(requestKey)) {
            return true;
        } else {
            String requestId = requestKey.getAppKey();
            String sessionToken = requestKey.getSessionId();
            // An id counts as default when it is empty or matches the decoded value, ignoring
            // case.
            boolean isDefaultRequestId = TextUtils.isEmpty(requestId) || requestId.equalsIgnoreCase(StringDecoder.decode(""));
            boolean isDefaultSessionToken = TextUtils.isEmpty(sessionToken) || sessionToken.equalsIgnoreCase(StringDecoder.decode(""));
            // The match here is case-sensitive, so "abc" and "ABC" do not throw even though the
            // default check above ignores case.
            if (!isDefaultRequestId && !isDefaultSessionToken && requestId.equals(sessionToken)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            } else {
                return false;
            }
        }
    }

    public static String codeToString(int eventCode) {
        return String.valueOf(eventCode);
    }

    public static boolean isIncomplete(ReflectiveVersionInfo requestKey) {
        String key = requestKey.getAppKey();
        String sid = requestKey.getSessionId();
        if (TextUtils.isEmpty(key)) {
            return true;
        } else {
            return TextUtils.isEmpty(sid) ? true : false;
        }
    }

    public static boolean isSpecialCode(int eventCode) {
        return eventCode == SPECIAL_EVENT;
    }

    // Status 0 allows all codes, 1 only a fixed set, 2 none; any other status allows all
    public static boolean isCodeAllowed(int eventCode) {
        // The status is fetched anew on every call, so a changed switch takes effect on the next
        // event.
        int allowlistStatus = FeatureSwitch.getSwitchValue(AppContext.getContext());
        switch(allowlistStatus) {
            case 0:
                return true;
            case 1:
                // With status 1, 84019829 passes but SPECIAL_EVENT (84047221) is rejected because
                // it is not listed.
                switch(eventCode) {
                    case 84019829:
                    case 84040821:
                    case 84072309:
                    case 67297141:
                    case 67301493:
                    case 67301749:
                        return true;
                    default:
                        return false;
                }
            case 2:
                return false;
            default:
                return true;
        }
    }
}
