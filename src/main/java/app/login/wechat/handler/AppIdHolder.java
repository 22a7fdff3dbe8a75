/*
 * Keeps the WeChat app id in a static field and registers that id with the WeChat SDK.
 */
package app.login.wechat.handler;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppIdHolder {
    /**
     * Read by WeChatLogin when it first creates its API instance; null until register runs.
     */
    public static String appId;

    public static void register(Context context, String wxAppId) {
        appId = wxAppId;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null, false);
        msgApi.registerApp(appId);
    }
}
