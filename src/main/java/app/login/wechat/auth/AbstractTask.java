package app.login.wechat.auth;

import app.login.wechat.auth.callback.RequestBuilder;
import app.login.wechat.auth.callback.Task;

/** A request task: made through its builder (created once), then executed. */
public abstract class AbstractTask<T> implements Task<T> {

    private RequestBuilder<T> requestBuilder;

    public abstract RequestBuilder<T> createBuilder();

    @Override
    public RequestBuilder<T> builder() {
        if (requestBuilder == null) {
            requestBuilder = createBuilder();
        }
        return requestBuilder;
    }
}
