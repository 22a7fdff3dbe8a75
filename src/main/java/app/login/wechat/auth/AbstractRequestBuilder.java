package app.login.wechat.auth;

import java.util.ArrayList;
import java.util.List;

import app.login.wechat.auth.callback.Callback2;
import app.login.wechat.auth.callback.Converter;
import app.login.wechat.auth.callback.RequestBuilder;
import app.login.wechat.auth.callback.Task;
import app.login.wechat.auth.callback.ThrowingFetcher;

/**
 * Holds what a request task sends (url, method 0x11 POST / 0x22 GET, body), its interceptors, the parser of
 * the answer and the callback; each set(...) form goes to the named setter.
 */
public abstract class AbstractRequestBuilder<T> implements RequestBuilder<T> {

    public final Task task;
    public String url;
    public int method;
    public T body;
    public Callback2 callback;
    public List<Converter> interceptors = new ArrayList<>();
    public ThrowingFetcher parent;

    public AbstractRequestBuilder(Task task) {
        this.task = task;
    }

    public abstract RequestBuilder setUrl(String url);

    public abstract RequestBuilder setBody(Object body);

    public abstract RequestBuilder setListener(Callback2 callback);

    public abstract RequestBuilder addInterceptor2(Converter converter);

    public abstract RequestBuilder setParent(ThrowingFetcher fetcher);

    @Override
    public RequestBuilder set(String url) {
        return setUrl(url);
    }

    @Override
    public RequestBuilder set(Callback2 callback) {
        return setListener(callback);
    }

    @Override
    public RequestBuilder set(Converter converter) {
        return addInterceptor2(converter);
    }

    @Override
    public RequestBuilder set(T body) {
        return setBody(body);
    }

    @Override
    public RequestBuilder set(ThrowingFetcher fetcher) {
        return setParent(fetcher);
    }
}
