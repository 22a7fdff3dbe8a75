/*
 * Runs a login in two steps. prepareLogin only keeps the params bundle and defers to the base
 * flow. attachListener later reads an auth code and a token from the stored bundle and sends a
 * signed request tagged with the flow's loginType. The callback reports progress to the listener
 * and keeps the result in loginResult. It writes the record with insert2 only when the SDK's login
 * listener is enabled.
 */
package app.login.client;

import android.os.Bundle;
import app.account.login.AccountSdk;
import app.account.sdk.login.auth.AccountCallback;
import app.account.sdk.login.auth.AuthHost;
import app.account.sdk.login.auth.BaseAuthFlow;
import app.account.core.client.data.AccountRecord;
import app.login.wechat.auth.callback.Callback2;
import app.strings.StringDecoder;

public class SecureAuthFlow extends BaseAuthFlow {

    static {
        StringDecoder.decode("");
    }

    /**
     * Written by prepareLogin and read by attachListener, so prepareLogin must run first for the
     * request to carry real values.
     */
    public Bundle params;
    /**
     * Set on every successful request, even when the record is not written with insert2.
     */
    public AccountRecord loginResult;

    public SecureAuthFlow(AuthHost host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void prepareLogin(Bundle params, AccountCallback listener) {
        this.params = params;
        // The bundle is saved before the base call, so it is already in place if the base flow
        // goes on to attachListener.
        super.prepareLogin(params, listener);
    }

    @Override
    public void attachListener(final AccountCallback listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }
        // Without stored params, a present listener gets onPrePrepare then onPrepareFinish and no
        // request is made.
        if (params == null && listener != null) {
            listener.onPrepareFinish();
            return;
        }
        String authCode = params.getString(StringDecoder.decode(""));
        String token = params.getString(StringDecoder.decode(""));

        Callback2<AccountRecord> requestCallback = new Callback2<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onError(int cmd, String errMsg) {
                if (listener != null) {
                    // login type 7 with error 40004 keeps the prepare state open
                    if (loginType != 7 || cmd != 40004) {
                        listener.onPrepareFinish();
                    }
                    // The failure is reported with the request's cmd in every case. For example,
                    // loginType 7 with cmd 40004 skips onPrepareFinish but still reaches
                    // onLoginFailed.
                    listener.onLoginFailed(cmd, errMsg);
                }
            }

            @Override
            public void onSuccess(AccountRecord data) {
                loginResult = data;
                // Storing the record depends on the SDK-wide login listener being enabled, while
                // the listener below is notified either way.
                if (AccountSdk.getLoginListener().isEnabled()) {
                    data.insert2(host.getContext(), true);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(data);
                }
            }

            @Override
            public void onFinish() {
            }

        };
        new RequestSender(host.getContext()).sendSignedRequest(authCode, loginType, StringDecoder.decode(""), token, requestCallback);
    }

}
