package app.device.check;

import encoding.HexEncoder;

public class HexUtils {

    public static String toHex(byte[] bytes) {
        if (bytes != null) {
            return HexEncoder.of(bytes).hex();
        }
        return null;
    }
}
