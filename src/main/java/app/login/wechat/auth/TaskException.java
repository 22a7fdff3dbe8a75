package app.login.wechat.auth;

/** An answer of the account server that cannot be read as the result asked for; carries the error code. */
public class TaskException extends Exception {

    private final int errorCode;

    public TaskException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
