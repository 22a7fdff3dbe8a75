package app.device.check;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** The check value of the account requests: MD5 (hex) of the package name, the parts given and the app's signature. */
public class SignatureHelper {

    private static final SignatureHelper INSTANCE = new SignatureHelper();

    public static SignatureHelper getInstance() {
        return INSTANCE;
    }

    public String sign(Context context, String... parts) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(context.getPackageName().getBytes(StandardCharsets.UTF_8));
            for (String part : parts) {
                md5.update((part == null ? "" : part).getBytes(StandardCharsets.UTF_8));
            }
            byte[] signature = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), android.content.pm.PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
            md5.update(signature);
            return HexUtils.toHex(md5.digest());
        } catch (Exception e) {
            return "";
        }
    }
}
