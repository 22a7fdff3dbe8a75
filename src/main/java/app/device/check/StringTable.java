package app.device.check;

import app.settings2.Config;
import app.strings.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

public class StringTable {
    public static Map<String, String> cache;
    public static final String xorKey = NibbleDecoder.decodeToString(new byte[]{});

    // Turns a hex string into bytes and XORs them with the key.
    public static String decodeXor(String encoded) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(encoded.length() / 2);
        int idx = 0;
        while (idx < encoded.length()) {
            int v = (StringDecoder.decode("").indexOf(encoded.charAt(idx)) << 4 | StringDecoder.decode("").indexOf(encoded.charAt(idx + 1)));
            buffer.write(v);
            idx += 2;
        }
        byte[] bytes = buffer.toByteArray();
        int i = 0;
        int key = xorKey.length();
        int len = bytes.length;
        while (i < len) {
            bytes[i] = (byte) (bytes[i] ^ xorKey.charAt(i % key));
            i++;
        }
        return new String(bytes);
    }

    public static Map<String, String> buildTable() {
        int version = Config.getVersion();
        Map<String, String> mapping = Config.getMapping();
        if (cache == null) {
            synchronized (StringTable.class) {
                if (cache == null) {
                    cache = new HashMap<>(mapping.size() + 1);
                    for (String key : mapping.keySet()) {
                        String entry = mapping.get(key);
                        cache.put(decodeXor(key), decodeXor(entry));
                    }
                    cache.put(StringDecoder.decode(""), String.valueOf(version));
                }
            }
        }
        return cache;
    }
}
