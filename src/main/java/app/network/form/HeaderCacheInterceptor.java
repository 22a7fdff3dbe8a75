package app.network.form;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.login.wechat.auth.callback.Converter;
import okhttp3.Request;
import okhttp3.Response;

/** Adds the session headers of an account refresh to those kept from the login (SessionStore). */
public class HeaderCacheInterceptor implements Converter<Request, Response> {

    public final Context context;

    public HeaderCacheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Request reverse(Request request) {
        return request;
    }

    @Override
    public Response transform(Response response) {
        if (response != null) {
            Map<String, String> merged = new HashMap<>(SessionStore.getInstance().getHeaders());
            merged.putAll(SessionResponseInterceptor.headersOf(response));
            SessionStore.getInstance().setHeaders(merged);
        }
        return response;
    }
}
