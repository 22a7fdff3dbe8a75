package app.network.form;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * What the account client keeps between a request and its answer: the random token sent with the last
 * login, the session headers of the last answer and whether the server reported the user logged in.
 */
public final class SessionStore {

    private static final SessionStore INSTANCE = new SessionStore();

    private String token;
    private boolean loggedIn;
    private Map<String, String> headers = Collections.emptyMap();

    public static SessionStore getInstance() {
        return INSTANCE;
    }

    public synchronized void setToken(String token) {
        this.token = token;
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public synchronized boolean isLoggedIn() {
        return loggedIn;
    }

    public synchronized void setHeaders(Map<String, String> headers) {
        this.headers = headers == null ? Collections.<String, String>emptyMap() : new HashMap<>(headers);
    }

    public synchronized Map<String, String> getHeaders() {
        return headers;
    }
}
