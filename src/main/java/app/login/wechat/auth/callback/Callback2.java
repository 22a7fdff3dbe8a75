/*
 * Lifecycle callback reporting start, finish, a typed result, or an error.
 */
package app.login.wechat.auth.callback;

public interface Callback2<T> {

    void onStart();

    void onFinish();

    void onSuccess(T result);

    void onError(int errorCode, String reason);

}
