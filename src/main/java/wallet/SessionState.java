package wallet;

/** The login session's holder, read before the login flag is looked up. */
public final class SessionState {
    public static final Holder holder = new Holder();

    public static final class Holder {
    }
}
