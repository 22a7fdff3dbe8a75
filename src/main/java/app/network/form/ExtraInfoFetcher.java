package app.network.form;

import android.content.Context;
import android.os.Bundle;

import app.account.login.AccountSdk;
import app.config.core.RequestUtil;
import app.login.wechat.auth.callback.Converter;
import okhttp3.Request;
import okhttp3.Response;

/** Sends the app's extra parameters (ConfigProvider.getExtras), signed and encoded by RequestUtil, in a header. */
public class ExtraInfoFetcher implements Converter<Request, Response> {

    public static final String HEADER_EXTRA = "X-Extra";

    public final Context context;

    public ExtraInfoFetcher(Context context) {
        this.context = context;
    }

    @Override
    public Request reverse(Request request) {
        Bundle extras = AccountSdk.getLoginListener() == null ? null : AccountSdk.getLoginListener().getExtras();
        return request.newBuilder().header(HEADER_EXTRA, RequestUtil.buildSignedParams(context, extras)).build();
    }

    @Override
    public Response transform(Response response) {
        return response;
    }
}
