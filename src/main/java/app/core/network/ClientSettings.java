package app.core.network;

import app.core.net.request.RequestConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface ClientSettings {
    <T> boolean bind(RequestConfig<T> config, int asyncTask, String description);

    <T> boolean bind(RequestConfig<T> config, T body,
            Function3<? super T, ? super Integer, ? super String, Unit> progressFunction);
}
