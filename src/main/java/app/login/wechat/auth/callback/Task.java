/*
 * Runnable request unit that also exposes the builder typed for its request.
 */
package app.login.wechat.auth.callback;

public interface Task<T> {

    void execute();

    RequestBuilder<T> builder();

}
