package app.core.common.strings.map;

import java.util.LinkedHashMap;
import java.util.Map;

/** The extra strings the app hands to PasteSdk (its extras); none are set in this build. */
public final class StringMap {

    private static final Map<String, String> table = new LinkedHashMap<>();

    private StringMap() {
    }

    public static Map<String, String> getTable() {
        return table;
    }
}
