package app.account.sdk.login.auth;

import app.account.core.client.data.AccountRecord;

/** What a login reports, step by step, to whoever started it. */
public interface AccountCallback {

    void onPrePrepare(int loginType);

    void onPrepareFinish();

    void onPreLogin(int loginType);

    void onLoginSuccess(AccountRecord record);

    void onLoginFailed(int code, String message);
}
