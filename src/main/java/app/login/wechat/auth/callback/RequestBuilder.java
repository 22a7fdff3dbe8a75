/*
 * Fluent builder that collects a request type, token, callback, converter, request payload and
 * fetcher, then produces a Task.
 */
package app.login.wechat.auth.callback;

public interface RequestBuilder<REQUEST> {

    Task build();

    RequestBuilder set(int requestType);

    RequestBuilder set(String token);

    RequestBuilder set(Callback2 callback2);

    RequestBuilder set(Converter converter);

    RequestBuilder set(REQUEST accountInfo);

    RequestBuilder set(ThrowingFetcher fetcher);

}
