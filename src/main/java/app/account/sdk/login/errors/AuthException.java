package app.account.sdk.login.errors;

/** A request that cannot be signed with the stored account's keys. */
public class AuthException extends Exception {

    public AuthException(String message) {
        super(message);
    }
}
