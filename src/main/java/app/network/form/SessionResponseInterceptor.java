package app.network.form;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.login.wechat.auth.callback.Converter;
import okhttp3.Request;
import okhttp3.Response;

/** Keeps the session headers of a login answer (SessionStore) for the parser that makes the account of it. */
public class SessionResponseInterceptor implements Converter<Request, Response> {

    public final Context context;

    public SessionResponseInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Request reverse(Request request) {
        SessionStore.getInstance().setHeaders(null);
        return request;
    }

    @Override
    public Response transform(Response response) {
        SessionStore.getInstance().setHeaders(response == null ? null : headersOf(response));
        return response;
    }

    static Map<String, String> headersOf(Response response) {
        Map<String, String> map = new HashMap<>();
        for (String name : response.headers().names()) {
            map.put(name, response.header(name));
        }
        return map;
    }
}
