package app.account.sdk.login.errors;

/** A login that cannot start (a login type the app does not support). */
public class LoginException extends Exception {

    public LoginException(String message) {
        super(message);
    }
}
