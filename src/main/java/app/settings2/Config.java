/*
 * Holds a process-wide string-to-string table, an on/off flag and a fixed version number. The
 * table is filled once, while the class is first initialized, from decoded key and value pairs.
 * Callers read the table through getMapping and the flag through isEnabled, and nothing here
 * reloads or clears the table.
 */
package app.settings2;

import java.util.HashMap;
import java.util.Map;

import app.strings.StringDecoder;

public class Config {

    /**
     * Shared and mutable: getMapping hands out this same instance, so any put or remove by a
     * caller is seen by every other reader. It holds at most 27 entries, and fewer if decoded keys
     * repeat, because a later put replaces the value of an equal key.
     */
    public static final Map<String, String> mapping = new HashMap<>();

    static {

        // These lines run in order during class initialization, and each one decodes a key and a
        // value and stores the pair.
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));
        mapping.put(StringDecoder.decode(""), StringDecoder.decode(""));


    }

    /**
     * Public and non-final, so any code can switch it. It starts as true, and isEnabled only
     * reports its current value.
     */
    public static boolean enabled = true;

    public static Map<String, String> getMapping() {
        return mapping;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Constant 2, independent of the table and the flag.
     */
    public static int getVersion() {
        return 2;
    }
}
