package app.core.net.request;

/** Where the answer of a request goes: its value, or the value (if any), code and message of a failure. */
public interface Callback<T> {

    void onResult(T value);

    void onError(T data, int code, String message);
}
