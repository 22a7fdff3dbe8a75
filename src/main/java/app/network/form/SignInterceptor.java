package app.network.form;

import android.content.Context;

import app.account.core.client.data.AccountRecord;
import app.account.sdk.login.errors.AuthException;
import app.config.core.RequestSigner;
import app.login.sdk.account.query.AccountQuery;
import app.login.wechat.auth.callback.Converter;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/** Signs the form body with the stored account's keys (RequestSigner) when it has them. */
public class SignInterceptor implements Converter<Request, Response> {

    public static final String HEADER_SIGN = "X-Sign";

    public final Context context;

    public SignInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Request reverse(Request request) {
        AccountRecord current = AccountQuery.queryAccount(context);
        if (current == null || request.body() == null) {
            return request;
        }
        try {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            String sign = RequestSigner.signRequest(context, current, buffer.readUtf8());
            return sign == null ? request : request.newBuilder().header(HEADER_SIGN, sign).build();
        } catch (AuthException | java.io.IOException e) {
            return request;
        }
    }

    @Override
    public Response transform(Response response) {
        return response;
    }
}
