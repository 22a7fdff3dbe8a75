/*
 * Hooks stored as ApiClient settings: one handles request errors, one a delivered body with a
 * progress function; both return booleans.
 */
package app.core.network;

import app.core.net.request.RequestConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface ClientSettings {
    <T> boolean onError(RequestConfig<T> config, int asyncTask, String description);

    <T> boolean onCallback(RequestConfig<T> config, T body,
            Function3<? super T, ? super Integer, ? super String, Unit> progressFunction);
}
