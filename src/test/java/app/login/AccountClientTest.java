package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.nio.charset.IllegalCharsetNameException;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.telbezo.cdhorcts.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.core.client.data.AccountRecord;
import app.account.sdk.login.auth.AccountCallback;
import app.login.client.RequestSender;
import app.login.client.SmsAuthFlow;
import app.login.wechat.auth.callback.Callback2;
import app.login.wechat.handler.WeChatLogin;

@RunWith(RobolectricTestRunner.class)
public class AccountClientTest {

    /** Keeps what a request reported. */
    static final class Result implements Callback2<AccountRecord> {
        Integer error;
        AccountRecord account;

        @Override public void onStart() { }
        @Override public void onFinish() { }
        @Override public void onSuccess(AccountRecord result) { account = result; }
        @Override public void onError(int errorCode, String reason) { error = errorCode; }
    }

    @Test
    public void emptyLoginInputIsRefusedWithoutARequest() {
        RequestSender sender = new RequestSender(RuntimeEnvironment.getApplication());
        Result typed = new Result();
        sender.sendTypedRequest("", 9, typed);
        Result named = new Result();
        sender.sendNameRequest(null, "x", named);
        assertEquals(Integer.valueOf(-4113), typed.error);
        assertEquals(Integer.valueOf(-4113), named.error);
        assertNull(typed.account);

        // The SMS flow passes the same refusal on and closes the prepare step it opened.
        int[] seen = new int[2];
        new SmsAuthFlow(RuntimeEnvironment::getApplication, 3).prepareLogin(new Bundle(), new AccountCallback() {
            @Override public void onPrePrepare(int loginType) { }
            @Override public void onPrepareFinish() { seen[0]++; }
            @Override public void onPreLogin(int loginType) { }
            @Override public void onLoginSuccess(AccountRecord record) { }
            @Override public void onLoginFailed(int code, String message) { seen[1] = code; }
        });
        assertEquals(1, seen[0]);
        assertEquals(-4113, seen[1]);
    }

    /** What WeChat sends back to the app's WXEntryActivity for an auth request. */
    static Intent weChatAnswer(Activity activity, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        int sdkVersion = 0x28000000;
        return new Intent(activity, WXEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"));
    }

    @Test
    public void weChatRefusalReachesTheLoginThroughWXEntryActivity() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Result result = new Result();
        new WeChatLogin(activity).login(result);

        Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(activity, BaseResp.ErrCode.ERR_AUTH_DENIED, null)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Integer.valueOf(-100), result.error);
    }

    // The start set the account client up (StepBridge.clearSession), so type 9 is offered and the code's login is
    // built; its request's charset is hidden, and the exception escapes the login's receiver (README, hidden strings).
    @Test
    public void weChatCodeIsOfferedAfterTheStartAndItsRequestStopsAtTheHiddenCharset() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Result result = new Result();
        new WeChatLogin(activity).login(result);

        assertThrows(IllegalCharsetNameException.class, () -> {
            Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(activity, BaseResp.ErrCode.ERR_OK, "code-1")).setup();
            shadowOf(Looper.getMainLooper()).idle();
        });
        assertNull(result.error);
    }
}
