package app.login.sdk.account.task;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import app.account.core.client.data.AccountRecord;
import app.account.login.AccountSdk;
import app.account.sdk.login.auth.AccountCallback;
import app.account.sdk.login.auth.AuthHost;
import app.account.sdk.login.auth.BaseAuthFlow;
import app.account.sdk.login.errors.LoginException;
import app.login.client.CodeAuthFlow;
import app.login.client.OneTapAuthFlow;
import app.login.client.RequestSender;
import app.login.client.SecureAuthFlow;
import app.login.client.SmsAuthFlow;
import app.login.wechat.auth.callback.Callback2;

/**
 * Starts a login of one type with the flow of that type: 9 WeChat code (OneTapAuthFlow), 11 device/guest,
 * 12 auth code (CodeAuthFlow), 3 SMS (SmsAuthFlow), others SecureAuthFlow. Only the types the app's config
 * offers can be created.
 */
public class TaskDispatcher implements AuthHost {

    public final Context context;
    public final BaseAuthFlow flow;

    private TaskDispatcher(Context context, int type) {
        this.context = context.getApplicationContext();
        switch (type) {
            case 9:
                flow = new OneTapAuthFlow(this, type);
                break;
            case 11:
                flow = new GuestAuthFlow(this, type);
                break;
            case 12:
                flow = new CodeAuthFlow(this, type);
                break;
            case 3:
                flow = new SmsAuthFlow(this, type);
                break;
            default:
                flow = new SecureAuthFlow(this, type);
                break;
        }
    }

    @Override
    public Context getContext() {
        return context;
    }

    public void dispatch(Bundle params, AccountCallback callback) {
        flow.prepareLogin(params, callback);
    }

    public void dispatch(AccountCallback callback) {
        dispatch(null, callback);
    }

    public static final class Factory {
        private Factory() {
        }

        public static TaskDispatcher create(Context context, int type) throws LoginException {
            if (!AccountSdk.supportsApi(type)) {
                throw new LoginException("login type " + type + " not offered");
            }
            return new TaskDispatcher(context, type);
        }
    }

    /** Type 11: logs the device in as a guest with its Android id; the new account is stored. */
    static final class GuestAuthFlow extends BaseAuthFlow {

        GuestAuthFlow(AuthHost host, int loginType) {
            super(host, loginType);
        }

        @Override
        public void attachListener(final AccountCallback listener) {
            if (listener != null) {
                listener.onPrePrepare(loginType);
            }
            String deviceId = Settings.Secure.getString(host.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            new RequestSender(host.getContext()).sendCodeRequest(deviceId == null ? "" : deviceId, new Callback2<AccountRecord>() {
                @Override
                public void onStart() {
                    if (listener != null) {
                        listener.onPreLogin(loginType);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    if (listener != null) {
                        listener.onPrepareFinish();
                        listener.onLoginFailed(code, message);
                    }
                }

                @Override
                public void onSuccess(AccountRecord record) {
                    record.insert2(host.getContext(), true);
                    if (listener != null) {
                        listener.onPrepareFinish();
                        listener.onLoginSuccess(record);
                    }
                }

                @Override
                public void onFinish() {
                }
            });
        }
    }
}
