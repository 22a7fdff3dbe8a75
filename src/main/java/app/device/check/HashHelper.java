package app.device.check;

import app.strings.StringDecoder;

import java.io.File;

public class HashHelper {

    public static String emptyString() {
        return new String(new byte[]{});
    }

    public static String hashFile(File file) {
        byte[] res = DigestUtils.digestFile(StringDecoder.decode(""), file);
        if (res == null) {
            return null;
        }
        return HexUtils.toHex(res);
    }

    public static String hashText(String text) {
        if (text == null) {
            return null;
        }
        return HexUtils.toHex(DigestUtils.digestBytes(StringDecoder.decode(""), text.getBytes()));
    }

    public static String hashBytes(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        return HexUtils.toHex(DigestUtils.digestBytes(StringDecoder.decode(""), bytes));
    }
}
