/*
 * Builds URL-encoded form bodies for OkHttp requests and composes base URLs from the configured
 * server host. Each build method starts a fresh FormBody.Builder and adds a request type and
 * call-specific fields in a fixed order. It then passes the builder to RequestUtil.addCommonParams
 * and builds the body. Most build methods also generate a 16-character random token, add it to the
 * form and store it in the SessionStore singleton. Because of that, the stored token is the one
 * from the most recent token-carrying body, and each new one overwrites it. Field keys come from
 * StringDecoder.decode.
 */
package app.network.form;

import android.content.Context;
import android.text.TextUtils;

import okhttp3.FormBody;
import okhttp3.RequestBody;

import app.config.core.ServerConfig;
import app.config.core.RequestUtil;
import app.account.login.AccountSdk;
import app.strings.StringDecoder;

/**
 * Factory that creates form request bodies.
 *
 * <p>Each variation is kept as a separate method since they differ in
 * field names or extra fields. Every body gets the common parameters
 * appended before it is built.</p>
 */
public class FormBodyFactory {

    /**
     * Adds type, userId, token, url and userInfo in that order. Unlike the timestamped and type-15
     * builders, it does not replace a null userId with an empty string.
     */
    public static RequestBody buildSignedRequest(Context context, int type, String url, String userId, String userInfo) {
        String token = RequestUtil.generateRandomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type));
        builder.add(StringDecoder.decode(""), userId);
        builder.add(StringDecoder.decode(""), token);
        builder.add(StringDecoder.decode(""), url);
        builder.add(StringDecoder.decode(""), userInfo);
        // The random token sent with this request is kept for later use
        SessionStore.getInstance().setToken(token);
        // Common parameters are appended after the call-specific fields, so they come last in the
        // encoded body.
        RequestUtil.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Carries no token and leaves SessionStore untouched. It relies on the current time instead
     * and adds optional fields only when their inputs are present.
     */
    public static RequestBody buildExtendedRequest(Context context, int type, String userId, String userId2,
            String bankCardId, String price, String expectedReturn, String version, boolean isManual) {
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type));
        // The timestamp is in milliseconds since the epoch, taken when the body is built, not when
        // it is sent.
        builder.add(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        // TextUtils.isEmpty treats both null and "" as empty, so either input drops the field
        // entirely.
        if (!TextUtils.isEmpty(userId)) {
            builder.add(StringDecoder.decode(""), userId);
        }
        if (!TextUtils.isEmpty(userId2)) {
            // The same value is sent under two keys
            builder.add(StringDecoder.decode(""), userId2);
            builder.add(StringDecoder.decode(""), userId2);
        }
        // The card and price fields go in as a pair or not at all. For example, bankCardId "A1"
        // with an empty price adds neither field.
        if (!TextUtils.isEmpty(bankCardId) && !TextUtils.isEmpty(price)) {
            builder.add(StringDecoder.decode(""), bankCardId);
            builder.add(StringDecoder.decode(""), price);
        }
        // The same all-or-nothing rule applies to expectedReturn and version.
        if (!TextUtils.isEmpty(expectedReturn) && !TextUtils.isEmpty(version)) {
            builder.add(StringDecoder.decode(""), expectedReturn);
            builder.add(StringDecoder.decode(""), version);
            // isManual only has an effect inside this branch. If expectedReturn or version is
            // empty, the flag is ignored even when true.
            if (isManual) {
                builder.add(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        RequestUtil.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Same field order as buildSignedRequest, plus one extra field when isAuto is true. When
     * isAuto is false that field is absent, not sent as a false value.
     */
    public static RequestBody buildFlaggedRequest(Context context, int type, String url, String userId,
            String userInfo, boolean isAuto) {
        String token = RequestUtil.generateRandomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type));
        builder.add(StringDecoder.decode(""), userId);
        builder.add(StringDecoder.decode(""), token);
        builder.add(StringDecoder.decode(""), url);
        builder.add(StringDecoder.decode(""), userInfo);
        if (isAuto) {
            builder.add(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        SessionStore.getInstance().setToken(token);
        RequestUtil.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Here extra is added second and userId last, after the token. Neither value is checked for
     * null or empty.
     */
    public static RequestBody buildOptionalRequest(Context context, int type, String userId, boolean isAuto,
            String extra) {
        String token = RequestUtil.generateRandomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type));
        builder.add(StringDecoder.decode(""), extra);
        builder.add(StringDecoder.decode(""), token);
        builder.add(StringDecoder.decode(""), userId);
        if (isAuto) {
            builder.add(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        SessionStore.getInstance().setToken(token);
        RequestUtil.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * The request type is fixed at 11 rather than passed in. Only type, userId and token precede
     * the common parameters.
     */
    public static RequestBody buildCodeRequest(Context context, String userId) {
        String token = RequestUtil.generateRandomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(11));
        builder.add(StringDecoder.decode(""), userId);
        builder.add(StringDecoder.decode(""), token);
        SessionStore.getInstance().setToken(token);
        RequestUtil.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * The type argument comes last in the signature but is still the first field added.
     */
    public static RequestBody buildTypedRequest(Context context, String userId, int type) {
        String token = RequestUtil.generateRandomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(type));
        builder.add(StringDecoder.decode(""), userId);
        builder.add(StringDecoder.decode(""), token);
        SessionStore.getInstance().setToken(token);
        RequestUtil.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Type is fixed at 3. This builder adds the channel, the current millisecond timestamp, the
     * token and the AccountSdk version, converted to text with String.valueOf.
     */
    public static RequestBody buildTimestampedRequest(Context context, String userId, String channelInfo) {
        String token = RequestUtil.generateRandomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(3));
        builder.add(StringDecoder.decode(""), (userId != null) ? userId : ""); // empty if null
        builder.add(StringDecoder.decode(""), channelInfo);
        builder.add(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        builder.add(StringDecoder.decode(""), token);
        builder.add(StringDecoder.decode(""), String.valueOf(AccountSdk.getVersion()));
        SessionStore.getInstance().setToken(token);
        RequestUtil.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Type 14, with the same field layout as the type-3 and type-15 builders. userName is passed
     * through without a null check.
     */
    public static RequestBody buildType14Request(Context context, String userName, String channelInfo) {
        String token = RequestUtil.generateRandomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(14));
        builder.add(StringDecoder.decode(""), userName);
        builder.add(StringDecoder.decode(""), channelInfo);
        builder.add(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        builder.add(StringDecoder.decode(""), token);
        builder.add(StringDecoder.decode(""), String.valueOf(AccountSdk.getVersion()));
        SessionStore.getInstance().setToken(token);
        RequestUtil.addCommonParams(context, builder);
        return builder.build();
    }

    /**
     * Type 15. It differs from the type-14 builder only in the type value and in turning a null
     * userName into an empty string.
     */
    public static RequestBody buildType15Request(Context context, String userName, String channelInfo) {
        String token = RequestUtil.generateRandomString(16);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add(StringDecoder.decode(""), String.valueOf(15));
        builder.add(StringDecoder.decode(""), (userName != null) ? userName : ""); // empty if null
        builder.add(StringDecoder.decode(""), channelInfo);
        builder.add(StringDecoder.decode(""), String.valueOf(System.currentTimeMillis()));
        builder.add(StringDecoder.decode(""), token);
        builder.add(StringDecoder.decode(""), String.valueOf(AccountSdk.getVersion()));
        SessionStore.getInstance().setToken(token);
        RequestUtil.addCommonParams(context, builder);
        return builder.build();
    }

    // No extra fields - just common params
    public static RequestBody buildEmptyRequest(Context context) {
        FormBody.Builder builder = new FormBody.Builder();
        // addCommonParams returns the builder, so build is chained directly and the body holds
        // only the common parameters.
        return RequestUtil.addCommonParams(context, builder).build();
    }

    public static final String getBaseUrl(Context context) {
        // The decoded suffix is concatenated straight onto the host with no separator inserted.
        return ServerConfig.getInstance(context).getServerHost() + StringDecoder.decode("");
    }

    public static final String getApiBaseUrl(Context context) {
        // Same construction as getBaseUrl; only the decoded suffix differs.
        return ServerConfig.getInstance(context).getServerHost() + StringDecoder.decode("");
    }

    public static final String getAltBaseUrl(Context context) {
        // Same construction again; a fresh ServerConfig lookup runs on every call, so the result
        // follows whatever host is configured at that moment.
        return ServerConfig.getInstance(context).getServerHost() + StringDecoder.decode("");
    }
}
