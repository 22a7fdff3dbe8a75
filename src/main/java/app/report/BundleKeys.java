package app.report;

import app.device.check.NibbleDecoder;

/**
 * decoded string constants
 */
public class BundleKeys {

    public static final String primaryKey = NibbleDecoder.decodeToString(new byte[]{});
    public static final String secondaryKey = NibbleDecoder.decodeToString(new byte[]{});
    public static final String tertiaryKey = NibbleDecoder.decodeToString(new byte[]{});
}
