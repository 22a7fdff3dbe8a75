package app.account.sdk.login.auth;

import android.content.Context;

/** Where a login flow runs: gives it the context its requests and account store use. */
public interface AuthHost {

    Context getContext();
}
