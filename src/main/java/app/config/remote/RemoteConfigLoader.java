package app.config.remote;

import android.content.Context;

import app.account.login.AccountSdk;
import app.login.wechat.auth.callback.Converter;
import okhttp3.Request;
import okhttp3.Response;

/** For a login made without a session: sends the app id and channel of the app's config in headers. */
public class RemoteConfigLoader implements Converter<Request, Response> {

    public static final String HEADER_APP = "X-App-Id";
    public static final String HEADER_CHANNEL = "X-Channel";

    public final Context context;

    public RemoteConfigLoader(Context context) {
        this.context = context;
    }

    @Override
    public Request reverse(Request request) {
        if (AccountSdk.getLoginListener() == null) {
            return request;
        }
        Request.Builder builder = request.newBuilder();
        String appId = AccountSdk.getLoginListener().getAppId();
        String channel = AccountSdk.getLoginListener().getChannelId();
        if (appId != null) {
            builder.header(HEADER_APP, appId);
        }
        if (channel != null) {
            builder.header(HEADER_CHANNEL, channel);
        }
        return builder.build();
    }

    @Override
    public Response transform(Response response) {
        return response;
    }
}
