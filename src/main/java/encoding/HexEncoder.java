package encoding;

/** Bytes as lower-case hex text, two digits a byte. */
public final class HexEncoder {

    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private final byte[] bytes;

    private HexEncoder(byte[] bytes) {
        this.bytes = bytes;
    }

    public static HexEncoder of(byte[] bytes) {
        return new HexEncoder(bytes == null ? new byte[0] : bytes);
    }

    public String hex() {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }
}
