package app.info.device;

import android.content.Context;

import java.security.MessageDigest;

/** Signs upload requests: SHA-256, in hex, of the text and the package name. */
public class Signer {

    public static String sign(Context context, String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest((text + context.getPackageName()).getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
