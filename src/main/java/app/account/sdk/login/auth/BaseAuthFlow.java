package app.account.sdk.login.auth;

import android.os.Bundle;

/** One way of logging in (a login type): takes its parameters and reports to an AccountCallback. */
public abstract class BaseAuthFlow {

    public final AuthHost host;
    public final int loginType;

    public BaseAuthFlow(AuthHost host, int loginType) {
        this.host = host;
        this.loginType = loginType;
    }

    /** Takes the login parameters and starts the login; flows that keep the parameters start it in attachListener. */
    public void prepareLogin(Bundle params, AccountCallback listener) {
        attachListener(listener);
    }

    public abstract void attachListener(AccountCallback listener);
}
