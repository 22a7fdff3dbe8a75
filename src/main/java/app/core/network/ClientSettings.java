package app.core.network;

import app.core.network.request.RequestConfig;
import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.ue7ue7ue7ueeuc6ueeud6_2;

public interface ClientSettings {
    <T> boolean bind(RequestConfig<T> config, int asyncTask, String description);

    <T> boolean bind(RequestConfig<T> config, T body,
            ue7ue7ue7ueeuc6ueeud6_2<? super T, ? super Integer, ? super String, ue7uc6ue7uc6ue7_2> progressFunction);
}
