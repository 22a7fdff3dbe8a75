/*
 * Runs a login flow driven by a Bundle: prepareLogin keeps the bundle, and attachListener picks a
 * login path from its values. A non-empty code sends a token request along with the phone value.
 * Otherwise a non-empty password sends a password request. The Callback2 handlers turn onStart
 * into onPreLogin, and turn errors or results into onPrepareFinish followed by onLoginFailed or
 * onLoginSuccess. Every callback call is skipped when the callback is null.
 */
package app.login.client;

import android.os.Bundle;
import android.text.TextUtils;

import app.strings.StringDecoder;
import app.account.sdk.login.auth.BaseAuthFlow;
import app.account.sdk.login.auth.AuthHost;
import app.account.sdk.login.auth.AccountCallback;
import app.account.core.client.data.AccountRecord;
import app.login.wechat.auth.callback.Callback2;

public class LoginPresenter extends BaseAuthFlow {
    /**
     * Bundle from the latest prepareLogin call; null until that call is made.
     */
    public Bundle extras;
    /**
     * Set only when the token path succeeds; password logins leave it unchanged.
     */
    public AccountRecord account;

    static {
        StringDecoder.decode("");
    }

    public LoginPresenter(AuthHost host, int requestCode) {
        super(host, requestCode);
    }

    @Override
    public void prepareLogin(Bundle bundle, final AccountCallback callback) {
        // Stored before delegating, so extras is already set by the time the superclass runs.
        this.extras = bundle;
        super.prepareLogin(bundle, callback);
    }

    @Override
    public void attachListener(AccountCallback callback) {
        if (null != callback)
            callback.onPrePrepare(loginType);
        // Without extras the flow ends at once with onPrepareFinish, and no request is sent.
        if (null == extras) {
            if (null != callback)
                callback.onPrepareFinish();
            return;
        }
        String code = extras.getString(StringDecoder.decode(""));
        String tel = extras.getString(StringDecoder.decode(""));
        // A code takes precedence: when both a code and a password are present, only the token
        // path runs.
        if (!TextUtils.isEmpty(code)) {
            this.loginWithToken(code, tel, callback);
            return;
        }
        String pwd = extras.getString(StringDecoder.decode(""));
        boolean flag = extras.getBoolean(StringDecoder.decode(""));
        // When neither a code nor a password is present, no callback follows onPrePrepare, not
        // even onPrepareFinish.
        if (!TextUtils.isEmpty(pwd))
            this.loginWithPassword(pwd, flag, callback);
    }

    public final void loginWithToken(final String code, final String tel, final AccountCallback callback) {
        RequestSender sender = new RequestSender(host.getContext());
        sender.sendFlaggedRequest(code, loginType, StringDecoder.decode(""), tel, new Callback2<AccountRecord>() {
            @Override
            public void onStart() {
                if (null != callback)
                    callback.onPreLogin(loginType);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (null != callback) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(AccountRecord result) {
                // The result is kept on the presenter but not written to the database here, unlike
                // on the password path.
                account = result;
                if (null != callback) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(result);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }

    public final void loginWithPassword(final String password, final boolean isEncode, final AccountCallback callback) {
        final RequestSender sender = new RequestSender(this.host.getContext());
        sender.sendOptionalRequest(password, isEncode, this.loginType, StringDecoder.decode(""), new Callback2<AccountRecord>() {
            @Override
            public void onStart() {
                if (null != callback)
                    callback.onPreLogin(loginType);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (null != callback) {
                    callback.onPrepareFinish();
                    callback.onLoginFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(AccountRecord result) {
                // Only a non-encoded login is saved through insert2, which also fills
                // result.rowId. Its return value is ignored, and the success callback runs either
                // way.
                if (!isEncode)
                    result.insert2(host.getContext(), true);
                if (null != callback) {
                    callback.onPrepareFinish();
                    callback.onLoginSuccess(result);
                }
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
