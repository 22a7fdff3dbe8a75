/*
 * An OkHttp interceptor that copies the header map from the shared request configuration onto each
 * outgoing request, then passes the rebuilt request down the chain. The configuration is read
 * again on every call rather than captured once.
 */
package app.base.network.interceptor;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import app.core.net.request.RequestConfig;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class HeaderInterceptor implements Interceptor {
    /**
     * Source of the header parameters, queried for each request.
     */
    public final RequestConfig<?> client;

    public HeaderInterceptor(RequestConfig<?> client) {
        this.client = client;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // The rest of the chain and the server see the rebuilt request, not the original.
        Response response = chain.proceed(this.addHeaders(chain.request()));
        return response;
    }

    // Adds the configured headers with trimmed names; without any, the request is returned as it is.
    public final Request addHeaders(Request request) {
        RequestConfig.RequestParams params = this.client.getParams().getHeaderParams();
        Map headers = params != null ? params.getHeaders() : null;
        if (headers != null && !headers.isEmpty()) {
            Request.Builder builder = request.newBuilder();
            Iterator iterator = headers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry element = (Map.Entry) iterator.next();
                String key = (String) element.getKey();
                String value = (String) element.getValue();
                // Only the name is trimmed, so " X-Token " becomes "X-Token" while the value is
                // kept exactly as stored.
                String name = StringsKt.trim(key).toString();
                // addHeader appends rather than replaces, so a name the request already carries
                // ends up with two values.
                builder.addHeader(name, value);
            }

            // The original method and body are set again on the builder so the rebuilt request
            // keeps them.
            builder.method(request.method(), request.body());
            request = builder.build();
        }

        return request;
    }
}
