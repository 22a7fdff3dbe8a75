/*
 * Handle for one request task: read its config, execute it with a callback, or cancel it.
 */
package app.api.base;

import app.core.net.request.Callback;
import app.core.net.request.RequestConfig;

public interface CallHandle<T> {

    void cancel();

    RequestConfig<T> getTask();

    void execute(Callback<T> callback);
}
