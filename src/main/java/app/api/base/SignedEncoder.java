/*
 * Extends BaseApi with a helper producing an encrypted, encoded request parameter.
 */
package app.api.base;

import java.net.URLEncoder;

import app.theme.RandomStrings;
import app.strings.StringDecoder;

import app.device.check.CipherUtil;
import app.device.check.HashHelper;

public abstract class SignedEncoder<T> extends BaseApi<T>{
    /**
     * 将时间戳与随机串加密后做URL编码，编码失败时返回空串
     */
    public final String encodeSignedParam(double timestamp) {
        // The plaintext is the timestamp's double form, a pipe, then eight random characters, so
        // repeated calls with the same timestamp can give different values.
        String signed = CipherUtil.encodeBase64(CipherUtil.desEncrypt(timestamp + "|" + RandomStrings.randomString(8), HashHelper.emptyString()));
        try {
            signed = URLEncoder.encode(signed, StringDecoder.decode(""));
        } catch (Exception e) {
            signed = "";
        }
        return signed;
    }
}
