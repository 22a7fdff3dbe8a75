package app.network.form;

import android.content.Context;
import android.text.TextUtils;

import app.account.core.client.data.AccountRecord;
import app.login.sdk.account.query.AccountQuery;
import app.login.wechat.auth.callback.Converter;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the login type with a login request and, when an account is stored, its session key, so the server
 * can join the new login to it.
 */
public class TokenFetcher implements Converter<Request, Response> {

    public static final String HEADER_TYPE = "X-Login-Type";
    public static final String HEADER_SESSION = "X-Session";

    public final Context context;
    public final int type;

    public TokenFetcher(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public Request reverse(Request request) {
        Request.Builder builder = request.newBuilder().header(HEADER_TYPE, String.valueOf(type));
        AccountRecord current = AccountQuery.queryAccount(context);
        if (current != null && !TextUtils.isEmpty(current.sessionKey)) {
            builder.header(HEADER_SESSION, current.sessionKey);
        }
        return builder.build();
    }

    @Override
    public Response transform(Response response) {
        return response;
    }
}
