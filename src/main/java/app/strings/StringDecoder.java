package app.strings;

/**
 * The program's hidden strings pass through here. Nothing is decoded: each value is handed back as it
 * was given.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
