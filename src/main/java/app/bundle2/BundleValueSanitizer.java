/*
 * Checks and rewrites entries of Android Bundles of event attributes, reporting rejected or
 * oversized values through EventReporter. Keys are matched against decoded prefixes and suffixes.
 * A key with a recognised type suffix has its value moved to a shorter key and stored with the
 * matching Bundle type; a value of the wrong type is reported and rejected. sanitizeEntryLimited
 * and checkTopLevelEntry each run checkKey first and then a truncation step, which itself calls
 * the matching sanitize method before shortening long strings. Every path changes the Bundle or
 * List passed in, so callers see renamed keys and shortened values afterwards.
 */
package app.bundle2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.usage.session.EventReporter;
import app.util.BundleUtils;
import app.exception.ServiceException;
import app.strings.StringDecoder;

/**
 * Stateless static helpers: all state lives in the Bundles and Lists the caller passes, and each
 * method returns true to keep an entry and false to drop it.
 */
@SuppressLint("LongLogTag")
public class BundleValueSanitizer {

    /**
     * Null yields false because instanceof is false for null, which is why truncateString tests
     * null separately before calling this.
     */
    public static boolean isSimpleValue(Object value) {
        if (value instanceof Number) {
            return true;
        }
        if (value instanceof String) {
            return true;
        }
        if (value instanceof Boolean) {
            return true;
        }
        return false;
    }

    /**
     * The suffix branches are tried in order and the first matching endsWith wins. A matching type
     * returns true after renaming; a mismatch, or a key with no recognised suffix, falls through
     * to a single report and returns false.
     */
    public static boolean sanitizeEntry(String sessionGUID, int sequenceNumber, String key, Object value, Bundle attributesBundle) {
        String actionType = null;
        String category = null;
        if (key.startsWith(StringDecoder.decode(""))) {
            // keys with this prefix are accepted unchanged
            return true;
        }
        if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isString(value)) {
                // The shortened key differs from the original, so the original is removed first;
                // otherwise both keys would stay in the Bundle. For example, with a 12-character
                // key and a 4-character decoded string, the value moves to the first 8 characters
                // of the key.
                attributesBundle.remove(key);
                attributesBundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), (String) value);
                return true;
            }
            // A null value is also accepted for this suffix and is kept as a null string under the
            // shortened key.
            if (value == null) {
                attributesBundle.remove(key);
                attributesBundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), null);
                return true;
            }
            actionType = StringDecoder.decode("");
            category = "";
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isIntegral(value)) {
                attributesBundle.remove(key);
                // The boxed type picks the storage: Integer stays an int and Long stays a long.
                if (value instanceof Integer) {
                    attributesBundle.putInt(key.substring(0, key.length() - StringDecoder.decode("").length()), (Integer) value);
                } else if (value instanceof Long) {
                    attributesBundle.putLong(key.substring(0, key.length() - StringDecoder.decode("").length()), (Long) value);
                }
                return true;
            }
            actionType = StringDecoder.decode("");
            category = "";
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isDecimal(value)) {
                attributesBundle.remove(key);
                // As with integers, Double and Float keep their own widths instead of being
                // widened to double.
                if (value instanceof Double) {
                    attributesBundle.putDouble(key.substring(0, key.length() - StringDecoder.decode("").length()), (Double) value);
                } else if (value instanceof Float) {
                    attributesBundle.putFloat(key.substring(0, key.length() - StringDecoder.decode("").length()), (Float) value);
                }
                return true;
            }
            actionType = StringDecoder.decode("");
            category = "";
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isBoolean(value)) {
                attributesBundle.remove(key);
                attributesBundle.putBoolean(key.substring(0, key.length() - StringDecoder.decode("").length()), (Boolean) value);
                return true;
            }
            actionType = StringDecoder.decode("");
            category = "";
        } else {
            // Keys with none of the recognised suffixes land here and are always rejected.
            actionType = StringDecoder.decode("");
            category = "";
        }
        // Only the branches above that did not return reach this point, each having set its own
        // actionType for the report.
        EventReporter.reportTextEvent(
                sessionGUID,
                key,
                actionType,
                StringDecoder.decode(category),
                StringDecoder.decode(""));
        return false;
    }

    /**
     * Because && short-circuits, renaming and truncation run only after the key passes checkKey. A
     * key over 60 characters throws inside checkKey, so the Bundle is left untouched.
     */
    public static boolean sanitizeEntryLimited(String sessionGUID, int sequenceNumber, String key, Object value, Bundle attributesBundle, boolean hasGPS) {
        return checkKey(sessionGUID, key, value, StringDecoder.decode(""))
                && truncateString(sessionGUID, sequenceNumber, key, value, attributesBundle, hasGPS);
    }

    /**
     * A null item is reported and rejected. An item longer than 1024 characters is still accepted,
     * but the list slot at index is replaced with a shortened form, so the caller's list changes
     * in place.
     */
    public static boolean checkListItem(String sessionGUID, String key, int index, String value, List<String> list) {
        if (value == null) {
            EventReporter.reportTextEvent(sessionGUID, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        final int length = value.length();
        String truncatedValue = value;
        if (length > 1024) {
            EventReporter.reportTextEvent(sessionGUID, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            // For a 2000-character item, the replacement is its first 50 characters, then three
            // decoded pieces, then the text "2000".
            truncatedValue = value.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + length;
            list.set(index, truncatedValue);
        }
        return true;
    }

    /**
     * This is the top-level variant of sanitizeEntryLimited. The short-circuit means
     * truncateTopLevelString only sees keys that passed checkKey.
     */
    public static boolean checkTopLevelEntry(String sessionGUID, String key, Object value, Bundle attributionBundle, Bundle extraAttributionMetrics) {
        return checkKey(sessionGUID, key, value, StringDecoder.decode(""))
                && truncateTopLevelString(sessionGUID, key, value, attributionBundle, extraAttributionMetrics);
    }

    /**
     * An empty or null key is reported and rejected, while an overlong key throws instead of
     * returning false. The limit is inclusive: a 60-character key passes and a 61-character key
     * throws.
     */
    public static boolean checkKey(String sessionGUID, String key, Object value, String category) {
        if (TextUtils.isEmpty(key)) {
            EventReporter.reportTextEvent(sessionGUID, key, StringDecoder.decode(""), StringDecoder.decode(""), category);
            return false;
        }
        final int length1 = key.length();
        if (length1 > 60) {
            // The exception message carries the session, the key, the limit and the actual length,
            // so the failing key can be found from the message alone.
            String str = sessionGUID + StringDecoder.decode("") + key + StringDecoder.decode("") + "60" + StringDecoder.decode("") + length1;
            throw new ServiceException(str);
        }
        return true;
    }

    public static boolean truncateString(String sessionGUID, int sequenceNumber, String key, Object value, Bundle attributesBundle, boolean hasGPS) {
        // Values such as arrays or Bundles are rejected here without any report, before
        // sanitizeEntry could rename them.
        if (value != null && !isSimpleValue(value)) {
            return false;
        }
        if (!sanitizeEntry(sessionGUID, sequenceNumber, key, value, attributesBundle)) {
            return false;
        }
        // The original value is checked, since sanitizeEntry only moves it to a new key without
        // changing it.
        if (value instanceof String) {
            String string = (String) value;
            final int length = string.length();
            // The length limit depends on hasGPS: 10240 when true, 1024 otherwise. A
            // 1500-character string is therefore kept as is with hasGPS set, but replaced by its
            // 50-character form without it.
            if (hasGPS) {
                if (length <= 10240) {
                    return true;
                }
                EventReporter.reportTextEvent(sessionGUID, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                // The shortened string is written under the key with as many trailing characters
                // removed as the decoded string has, rather than under the original key.
                attributesBundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), string.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + length);
            } else {
                if (length <= 1024) {
                    return true;
                }
                EventReporter.reportTextEvent(sessionGUID, key, StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
                attributesBundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), string.substring(0, 50) + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + length);
            }
        }
        return true;
    }

    /**
     * Unlike truncateString, no isSimpleValue test is made, the limit is always 1024, and the
     * shortened string replaces the value under the original key.
     */
    public static boolean truncateTopLevelString(String sessionGUID, String key, Object value, Bundle attributionBundle, Bundle extraAttributionMetrics) {
        if (!sanitizeTopLevelEntry(sessionGUID, key, value, attributionBundle, extraAttributionMetrics)) {
            return false;
        }
        if ((value instanceof String)) {
            String string = (String) value;
            String truncatedValue = string;
            final int length = string.length();
            if (length > 1024) {
                EventReporter.reportTextEvent(sessionGUID, key, StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""));
                truncatedValue = string.substring(0, 50)
                        + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + length;
                attributionBundle.putString(key, truncatedValue);
            }
        }
        return true;
    }

    /**
     * This mirrors sanitizeEntry but adds a list suffix whose values are read from
     * extraAttributionMetrics rather than from value.
     */
    public static boolean sanitizeTopLevelEntry(String sessionGUID, String key, Object value, Bundle attributionBundle, Bundle extraAttributionMetrics) {
        String actionType = null;
        String category = null;
        if (key.startsWith(StringDecoder.decode(""))) {
            return true;
        }
        if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isString(value)) {
                attributionBundle.remove(key);
                attributionBundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), (String) value);
                return true;
            }
            if (value == null) {
                attributionBundle.remove(key);
                attributionBundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), null);
                return true;
            }
            actionType = StringDecoder.decode("");
            category = "";
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isIntegral(value)) {
                attributionBundle.remove(key);
                if (value instanceof Integer) {
                    attributionBundle.putInt(key.substring(0, key.length() - StringDecoder.decode("").length()), (Integer) value);
                } else if (value instanceof Long) {
                    attributionBundle.putLong(key.substring(0, key.length() - StringDecoder.decode("").length()), (Long) value);
                }
                return true;
            }
            actionType = StringDecoder.decode("");
            category = "";
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isDecimal(value)) {
                attributionBundle.remove(key);
                if (value instanceof Double) {
                    attributionBundle.putDouble(key.substring(0, key.length() - StringDecoder.decode("").length()), (Double) value);
                } else if (value instanceof Float) {
                    attributionBundle.putFloat(key.substring(0, key.length() - StringDecoder.decode("").length()), (Float) value);
                }
                return true;
            }
            actionType = StringDecoder.decode("");
            category = "";
        } else if (key.endsWith(StringDecoder.decode(""))) {
            if (BundleUtils.isBoolean(value)) {
                attributionBundle.remove(key);
                attributionBundle.putBoolean(key.substring(0, key.length() - StringDecoder.decode("").length()), (Boolean) value);
                return true;
            }
            actionType = StringDecoder.decode("");
            category = "";
        } else if (key.endsWith(StringDecoder.decode(""))) {
            // The list is looked up under the same unshortened key, and checkListItem may
            // overwrite items in it while it is being walked.
            List<String> valuesList = extraAttributionMetrics.getStringArrayList(key);
            JSONArray jsonArray = new JSONArray();
            if (valuesList != null) {
                final int count = valuesList.size();
                // Reading the size once is enough here, since list.set replaces items without
                // changing the list's length.
                for (int index = 0; index < count; index = index + 1) {
                    String value1 = valuesList.get(index);
                    if (checkListItem(sessionGUID, key, index, value1, valuesList)) {
                        jsonArray.put(value1);
                    }
                }
                // Only an ArrayList value lets the JSON text be stored. For a list of "a" and "b",
                // the shortened key receives the string ["a","b"].
                if (BundleUtils.isArrayList(value)) {
                    attributionBundle.remove(key);
                    attributionBundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()), jsonArray.toString());
                    return true;
                }
                if (value == null) {
                    attributionBundle.remove(key);
                    attributionBundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()),
                            null);
                    return true;
                }
                actionType = StringDecoder.decode("");
                category = "";
            } else {
                // When no list is stored under the key, the entry is accepted as a null string
                // whatever the value is.
                attributionBundle.remove(key);
                attributionBundle.putString(key.substring(0, key.length() - StringDecoder.decode("").length()),
                        null);
                return true;
            }
        } else {
            actionType = StringDecoder.decode("");
            category = "";
        }
        // Reached only from the rejecting branches, after which the caller drops the entry.
        EventReporter.reportTextEvent(sessionGUID, key, actionType,
                StringDecoder.decode(category),
                StringDecoder.decode(""));
        return false;
    }
}
