package app.device.check;

import android.content.Context;
import android.content.pm.PackageManager;

import app.device.AppContext;
import app.strings.StringDecoder;

public class SignatureCache {
    public static byte[] cachedSignature;

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static byte[] getSignatureHash() {
        if (cachedSignature == null) {
            try {
                Context context = AppContext.getContext();
                byte[] sign = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
                cachedSignature = DigestUtils.digestBytes(StringDecoder.decode(""), sign);
            }catch (Exception ignore){}
        }
        return cachedSignature;
    }
}
