/*
 * Produces a value for a token, or fails with TaskException.
 */
package app.login.wechat.auth.callback;

import app.login.wechat.auth.TaskException;

public interface ThrowingFetcher<T> {

    T fetch(boolean forceReturnSource, String token) throws TaskException;

}
