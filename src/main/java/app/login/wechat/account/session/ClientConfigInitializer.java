package app.login.wechat.account.session;

import android.content.Context;
import android.os.Bundle;

import app.account.core.client.data.AccountRecord;
import app.account.sdk.login.auth.AccountCallback;
import app.account.sdk.login.errors.LoginException;
import app.login.sdk.account.task.TaskDispatcher;
import app.login.wechat.auth.callback.Callback2;
import app.strings.StringDecoder;

/**
 * Logs in with a code a login service gave (WeChat's auth code for type 9) through the TaskDispatcher and tells
 * a Callback2 how it went.
 */
public class ClientConfigInitializer {

    public final Context context;

    public ClientConfigInitializer(Context context) {
        this.context = context;
    }

    /** type: the login type; code: the service's code; the other values are given when the service hands them. */
    public void send(int type, String openId, String code, String unionId, String nickname, String avatarUrl,
                     String extra, final Callback2<AccountRecord> callback) {
        Bundle args = new Bundle();
        args.putString(StringDecoder.decode(""), code);
        try {
            TaskDispatcher.Factory.create(context, type).dispatch(args, new AccountCallback() {
                @Override
                public void onPrePrepare(int loginType) {
                }

                @Override
                public void onPrepareFinish() {
                }

                @Override
                public void onPreLogin(int loginType) {
                    if (callback != null) {
                        callback.onStart();
                    }
                }

                @Override
                public void onLoginSuccess(AccountRecord record) {
                    if (callback != null) {
                        callback.onSuccess(record);
                        callback.onFinish();
                    }
                }

                @Override
                public void onLoginFailed(int errorCode, String message) {
                    if (callback != null) {
                        callback.onError(errorCode, message);
                        callback.onFinish();
                    }
                }
            });
        } catch (LoginException e) {
            if (callback != null) {
                callback.onError(-101, e.getMessage());
                callback.onFinish();
            }
        }
    }
}
