/*
 * Builds and reads signed values for account requests. signRequest takes the key, series id and
 * post value from an AccountRecord through SignResultReader and passes them to buildSignedValue.
 * That method combines two CRC32 values with a hash of the series id, encrypts the text with
 * RsaCipher and URL-encodes the parts into one string. parseParams splits header values into
 * key/value maps for parseHeaders and parseSignedHeaders; the latter decrypts the primary value
 * and checks it with parseSignedPair. Both header parsers also install a fresh default
 * CookieManager with an emptied store.
 */
package app.config.core;

import android.content.Context;
import android.text.TextUtils;

import app.account.core.client.data.AccountRecord;
import app.account.sdk.login.errors.AuthException;
import app.device.check.HashHelper;
import app.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

public class RequestSigner {

    /**
     * These names are decoded once in the static block and then serve as map keys for parsed
     * header values; SIGN_PREFIX also leads each string that buildSignedValue returns.
     */
    public static final String SIGN_PREFIX;
    public static final String KEY_PRIMARY;
    public static final String KEY_URL;
    public static final String KEY_SIGNATURE;

    static {
        StringDecoder.decode("");
        SIGN_PREFIX = StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        KEY_PRIMARY = StringDecoder.decode("");
        KEY_URL = StringDecoder.decode("");
        KEY_SIGNATURE = StringDecoder.decode("");
    }

    public static String signString(Context context, String key, String signSeriesId, String signPost, String value, boolean urlDecode) throws AuthException {
        String str = value;
        // If the charset is unsupported, value stays undecoded instead of failing.
        if (urlDecode) {
            try {
                str = URLDecoder.decode(str, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException unused) {
            }
        }
        // getBytes() here uses the platform default charset, while signRequest names its charset
        // explicitly.
        return buildSignedValue(context, key, signSeriesId, signPost, str.getBytes());
    }

    public static String buildSignedValue(Context context, String encKey, String signSeriesId, String signPost, byte[] signBytes) throws AuthException {
        // A missing series id or post value gives null, but failures in the checksum and hash
        // steps below throw AuthException.
        if (TextUtils.isEmpty(signSeriesId) || TextUtils.isEmpty(signPost)) {
            return null;
        }
        // A real CRC32 lies in 0..4294967295, so only the -1 failure value from Crc32Helper can be
        // negative.
        long signBytesCrc = Crc32Helper.crc32Of(signBytes);
        if (signBytesCrc < 0) {
            throw new AuthException(StringDecoder.decode(""));
        }
        String hashedSignSeriesId = HashHelper.hashText(signSeriesId);
        if (hashedSignSeriesId == null) {
            throw new AuthException(StringDecoder.decode(""));
        }
        // Both CRCs fit in 32 bits, so their XOR does too; 0x0000FFFF ^ 0x00FF00FF gives
        // 0x00FFFF00, which is written into the text in decimal as 16776960.
        long signPostCrc = Crc32Helper.crc32Of(signPost.getBytes());
        if (signPostCrc < 0) {
            throw new AuthException(StringDecoder.decode(""));
        }
        // The combined CRC and the hashed series id are encrypted with encKey
        String encVal = RsaCipher.encrypt(StringDecoder.decode("") + (signPostCrc ^ signBytesCrc) + StringDecoder.decode("") + hashedSignSeriesId, encKey);
        // A null from the encryption step ends signing with null rather than an exception.
        if (encVal == null) {
            return null;
        }
        try {
            // Both parts are URL-encoded so they can sit between the decoded separators; an empty
            // result after encoding also gives null.
            signSeriesId = URLEncoder.encode(signSeriesId, StringDecoder.decode(""));
            encVal = URLEncoder.encode(encVal, StringDecoder.decode(""));
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
        if (TextUtils.isEmpty(signSeriesId) || TextUtils.isEmpty(encVal)) {
            return null;
        }
        // The output is SIGN_PREFIX, a separator, the encoded series id, three more decoded
        // pieces, then the encoded ciphertext.
        return SIGN_PREFIX + StringDecoder.decode("") + signSeriesId + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("") + encVal;
    }

    /**
     * A null record, or any empty key, series id or post value, throws AuthException; the first
     * value is the key, the second the series id and the third the post value.
     */
    public static String signRequest(Context context, AccountRecord conf, String signString) throws AuthException {
        if (conf != null) {
            String signSeriesId = SignResultReader.getSecondValue(conf);
            String encKey = SignResultReader.getFirstValue(conf);
            String signPost = SignResultReader.getThirdValue(conf);
            if (!TextUtils.isEmpty(signSeriesId) && !TextUtils.isEmpty(encKey) && !TextUtils.isEmpty(signPost)) {
                return buildSignedValue(context, encKey, signSeriesId, signPost, signString.getBytes(Charset.forName(StringDecoder.decode(""))));
            }
            throw new AuthException(StringDecoder.decode(""));
        }
        throw new AuthException(StringDecoder.decode(""));
    }

    /**
     * Gives an immutable empty map for empty input or any exception; a piece that does not split
     * into exactly two parts is skipped, and for a repeated key the later piece wins.
     */
    public static Map<String, String> parseParams(String cookievalue) {
        if (TextUtils.isEmpty(cookievalue)) {
            return Collections.EMPTY_MAP;
        }
        try {
            String[] params = cookievalue.split(StringDecoder.decode(""));
            HashMap<String, String> result = new HashMap<>();
            for (String str : params) {
                if (!TextUtils.isEmpty(str)) {
                    String[] kv = str.split(StringDecoder.decode(""));
                    if (kv != null && kv.length == 2) {
                        result.put(kv[0], kv[1]);
                    }
                }
            }
            return result;
        } catch (Exception unused) {
            return Collections.EMPTY_MAP;
        }
    }

    public static Map<String, String> parseHeaders(Headers headers) {
        Map<String, String> valueObj = new HashMap<>();
        if (headers != null) {
            // Only the values of one decoded header name are read; across them, the last non-empty
            // URL value is kept.
            List<String> cookieList = headers.values(StringDecoder.decode(""));
            if (cookieList != null) {
                for (String s : cookieList) {
                    if (!TextUtils.isEmpty(s)) {
                        Map<String, String> params = parseParams(s);
                        String d = params.get(KEY_URL);
                        if (!TextUtils.isEmpty(d)) {
                            valueObj.put(KEY_URL, d);
                        }
                    }
                }
            }
        }
        // Each call replaces the process-wide default CookieHandler and clears its store, whatever
        // the headers held.
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        String url = valueObj.get(KEY_URL);
        // A map comes back only when a URL value was found and decoded; otherwise the result is
        // null.
        if (url != null) {
            try {
                valueObj.put(KEY_URL, URLDecoder.decode(url, StringDecoder.decode("")));
                return valueObj;
            } catch (UnsupportedEncodingException unused) {
                return null;
            }
        }
        return null;
    }

    public static Map<String, String> parseSignedHeaders(Headers headers, String encKey) {
        String str = encKey;
        Map<String, String> valueObj = new HashMap<>();

        if (headers != null) {
            List<String> cookieList = headers.values(StringDecoder.decode(""));
            if (cookieList != null) {
                for (String cookie : cookieList) {
                    if (!TextUtils.isEmpty(cookie)) {
                        Map<String, String> params = parseParams(cookie);
                        String p = params.get(SIGN_PREFIX);
                        String primary = params.get(KEY_PRIMARY);
                        String d = params.get(KEY_URL);
                        if (!TextUtils.isEmpty(p)) {
                            valueObj.put(SIGN_PREFIX, p);
                        }
                        if (!TextUtils.isEmpty(primary)) {
                            valueObj.put(KEY_PRIMARY, primary);
                        }
                        if (!TextUtils.isEmpty(d)) {
                            valueObj.put(KEY_URL, d);
                        }
                    }
                }
            }
        }

        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        // primary2 and key are still URL-encoded here; primary2 is decoded below and key inside
        // parseSignedPair.
        String primary2 = valueObj.get(KEY_PRIMARY);
        String key = valueObj.get(SIGN_PREFIX);
        String url = valueObj.get(KEY_URL);
        if (url != null) {
            try {
                valueObj.put(KEY_URL, URLDecoder.decode(url, StringDecoder.decode("")));
            } catch (UnsupportedEncodingException unused) {
            }
        }

        // Without both a prefix and a primary value there is nothing to verify, so any collected
        // entries are returned as-is, or null when none were found.
        if (valueObj.get(SIGN_PREFIX) == null || valueObj.get(KEY_PRIMARY) == null) {
            return valueObj.size() == 0 ? null : valueObj;
        } else {
            String signValue = null;
            try {
                signValue = URLDecoder.decode(primary2, StringDecoder.decode(""));
            } catch (UnsupportedEncodingException unused2) {
                return null;
            }
            // The primary value is decrypted with encKey; a null result rejects the whole header
            // set.
            String decValue = RsaCipher.decrypt(signValue, str);
            if (decValue == null) {
                return null;
            }
            // On success SIGN_PREFIX is overwritten with the decoded id and KEY_SIGNATURE holds
            // the digit string.
            String[] splitValue = parseSignedPair(decValue, key);
            if (splitValue == null) {
                return null;
            }
            valueObj.put(KEY_SIGNATURE, splitValue[1]);
            valueObj.put(SIGN_PREFIX, splitValue[0]);
            return valueObj;
        }
    }

    /**
     * The decrypted text must split into at least two parts; extra parts are ignored. The first
     * part must equal HashHelper's hash of the URL-decoded encId and the second must pass
     * isDigitsOnly, otherwise null. The result is {decoded id, digits}.
     */
    public static String[] parseSignedPair(String decValue, String encId) {
        String key = null;
        String sign = null;
        String rawKey = null;
        String[] msg = decValue.split(StringDecoder.decode(""));
        if (msg != null && msg.length >= 2) {
            key = msg[0];
            sign = msg[1];
            try {
                rawKey = URLDecoder.decode(encId, StringDecoder.decode(""));
            } catch (Exception unused) {
                return null;
            }

            String hashedRawKey;
            if (TextUtils.isEmpty(rawKey)) {
                return null;
            }
            hashedRawKey = HashHelper.hashText(rawKey);
            if (!key.equals(hashedRawKey) || !TextUtils.isDigitsOnly(sign)) {
                return null;
            }
            return new String[]{rawKey, sign};
        }
        return null;
    }
}
