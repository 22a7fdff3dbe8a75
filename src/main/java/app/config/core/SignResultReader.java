/*
 * Reads signing inputs from an AccountRecord. Only records with platform 1 yield values: extraTwo
 * is the encryption key, extraOne the series id and email the post value that RequestSigner uses.
 */
package app.config.core;

import android.content.Context;
import android.text.TextUtils;

import app.account.core.client.data.AccountRecord;
import app.login.sdk.account.query.AccountQuery;

public class SignResultReader {
    public static String getKeyFromContext(Context context) {
        return getFirstValue(AccountQuery.queryAccount(context));
    }

    /**
     * A record is valid only when status is 4 and extraOne is non-empty; platform is not checked,
     * so the getters can still return null for a valid record.
     */
    public static boolean isValidResult(AccountRecord conf) {
        if (conf == null) {
            return false;
        }
        if (conf.status != 4 || TextUtils.isEmpty(conf.extraOne)) {
            return false;
        }
        return true;
    }

    public static String getFirstValue(AccountRecord conf) {
        if (conf != null && conf.platform == 1) {
            return conf.extraTwo;
        }
        return null;
    }

    public static String getSecondValue(AccountRecord conf) {
        if (conf != null && conf.platform == 1) {
            return conf.extraOne;
        }
        return null;
    }

    public static String getThirdValue(AccountRecord conf) {
        if (conf != null && conf.platform == 1) {
            return conf.email;
        }
        return null;
    }

}
