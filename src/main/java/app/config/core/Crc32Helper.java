package app.config.core;

import java.util.zip.CRC32;

public class Crc32Helper {
    // Returns -1 if the checksum cannot be computed
    public static long crc32Of(byte[] data) {
        try {
            CRC32 crc = new CRC32();
            crc.update(data);
            return crc.getValue();
        } catch (Exception e) {
            return -1L;
        }
    }
}
