package app.device.check;

/**
 * The hidden strings kept as bytes pass through here. Nothing is decoded: the bytes are handed back as
 * the text they are.
 */
public final class NibbleDecoder {

    private NibbleDecoder() {
    }

    public static String decodeToString(byte[] bytes) {
        return new String(bytes);
    }
}
