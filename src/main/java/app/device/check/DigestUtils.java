package app.device.check;

import app.strings.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class DigestUtils {
    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static byte[] digestFile(String algorithm, File file) {
        byte[] result = null;
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            result = digestStream(algorithm, is);
        }
        catch (Exception ignore) {
            // ignore
        }
        finally {
            StreamUtils.closeQuietly(is);
        }
        return result;
    }

    public static byte[] digestStream(String algorithm, InputStream stream) {
        try {
            byte[] buffer = new byte[1024];
            MessageDigest digester = MessageDigest.getInstance(algorithm);
            while (true) {
                int r = stream.read(buffer);
                if (r > 0) {
                    digester.update(buffer, 0, r);
                }
                if (r == -1) {
                    break;
                }
            }
            return digester.digest();
        }
        catch (Exception ignore) {
        }
        return null;
    }

    public static byte[] digestBytes(String algorithm, byte[] bytes) {
        try {
            MessageDigest digester = MessageDigest.getInstance(algorithm);
            digester.update(bytes);
            return digester.digest();
        }
        catch (Exception ignore) {
            // ignore
        }
        return null;
    }
}
