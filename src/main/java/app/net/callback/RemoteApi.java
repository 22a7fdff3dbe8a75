/*
 * Remote access contract: two requests that take a Kotlin Continuation, plus a generic execute
 * that runs a CallHandle and reports to a Callback.
 */
package app.net.callback;

import app.api.base.CallHandle;
import app.core.net.request.Callback;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RemoteApi {

    Object requestData(String path, String version, Object params, Continuation<? super Unit> continuation);

    Object requestConfig(Continuation<? super Unit> continuation);

    <T> void execute(CallHandle<T> callHandle, Callback<T> callback);

}
