/*
 * Logs in by sending a name request built from an auth code in the params bundle and a decoded
 * constant. It then relays the request's start, error and success events to the AccountCallback.
 * Success stores the returned record with insert2 before notifying; errors forward the request's
 * cmd after closing the prepare phase. attachListener is empty, so prepareLogin does all the work.
 */
package app.login.client;

import android.os.Bundle;
import app.account.sdk.login.auth.AccountCallback;
import app.account.sdk.login.auth.AuthHost;
import app.account.sdk.login.auth.BaseAuthFlow;
import app.account.core.client.data.AccountRecord;
import app.login.wechat.auth.callback.Callback2;
import app.strings.StringDecoder;

public class SmsAuthFlow extends BaseAuthFlow {

    static {
        StringDecoder.decode("");
    }

    public SmsAuthFlow(AuthHost host, int loginType) {
        super(host, loginType);
    }

    @Override
    public void prepareLogin(Bundle params, final AccountCallback listener) {
        if (listener != null) {
            listener.onPrePrepare(loginType);
        }
        // A null bundle with a listener present stops here right after onPrePrepare, before any
        // request is built.
        if (params == null && listener != null) {
            listener.onPrepareFinish();
            return;
        }
        String authCode = params.getString(StringDecoder.decode(""));
        new RequestSender(host.getContext()).sendNameRequest(authCode, StringDecoder.decode(""), new Callback2<AccountRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(loginType);
                }
            }

            @Override
            public void onError(int cmd, String errMsg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    // onPrepareFinish precedes onLoginFailed so the listener leaves the prepare
                    // phase before handling the error.
                    listener.onLoginFailed(cmd, errMsg);
                }
            }

            @Override
            public void onSuccess(AccountRecord data) {
                // The record is written whether or not a listener exists.
                data.insert2(host.getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(data);
                }
            }

            @Override
            public void onFinish() {
            }
        });

    }

    @Override
    public void attachListener(AccountCallback listener) {

    }
}
