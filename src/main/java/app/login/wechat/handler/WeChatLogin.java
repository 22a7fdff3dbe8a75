/*
 * Runs a WeChat authorization round trip from an Activity. sendWeChatAuth registers a not-exported
 * broadcast receiver once, creates the WeChat API on first use, and sends a SendAuth request. The
 * receiver takes the code from the answering broadcast, unregisters itself, and routes the code by
 * mode: to a TaskDispatcher that reports to listener, or to ClientConfigInitializer that reports
 * to callback.
 */
package app.login.wechat.handler;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.login.sdk.account.task.TaskDispatcher;
import app.account.sdk.login.auth.AccountCallback;
import app.account.core.client.data.AccountRecord;
import app.login.wechat.account.session.ClientConfigInitializer;
import app.account.sdk.login.errors.LoginException;
import app.login.wechat.auth.callback.Callback2;
import app.strings.StringDecoder;

public class WeChatLogin {

    public long startTime = 0;
    /**
     * Chooses where a received code goes; any value other than 1024 or 1025, including the default
     * 0, leaves the code unused.
     */
    public int mode;
    public BroadcastReceiver receiver =  new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || !intent.getAction().equals(StringDecoder.decode(""))) return;
            // one answer a request: the receiver goes until the next sendWeChatAuth
            activity.unregisterReceiver(this);
            registred = false;
            String code = intent.getStringExtra(StringDecoder.decode(""));
            // A missing code ends the attempt: the account listener and the login callback,
            // whichever are set, each get -100.
            if (TextUtils.isEmpty(code)) {
                if (listener != null)
                    listener.onLoginFailed(-100, StringDecoder.decode(""));
                if (callback != null)
                    callback.onError(-100, StringDecoder.decode(""));
                return;
            }
            long endTime = System.currentTimeMillis();
            // 1024: login through the task dispatcher, 1025: login started by login()
            if (mode == 1024) {
                requestServerLogin(code);
            } else if (mode == 1025){
                sendAuthRequest(code);
            }
        }
    };
    /**
     * Lets repeated sendWeChatAuth calls register the receiver only once; the receiver clears it
     * when it handles a broadcast.
     */
    public boolean registred;
    public IWXAPI wxApi;
    public Activity activity;
    public AccountCallback listener;

    public WeChatLogin(Activity activity) {
        this.activity = activity;
    }

    public final void sendWeChatAuth() {
        if (!registred) {
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            // From Android 13 an export flag is passed; not exported keeps other apps from
            // delivering to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(receiver, filter);
            }
            registred = true;
        }
        // Created once and reused; it takes AppIdHolder.appId, so the id set by
        // AppIdHolder.register applies only if register ran before the first call.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity, AppIdHolder.appId, false);
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode("");
        req.state = StringDecoder.decode("");
        wxApi.sendReq(req);
    }
    public TaskDispatcher task;

    public final void sendAuthRequest(String code) {
        // Passes the code with 9 and the other arguments null; the outcome goes to callback, not
        // to listener.
        new ClientConfigInitializer(activity).send(9, null, code,
                null, null, null, null, callback);
    }
    public void login(Callback2<AccountRecord> callback2) {
        // Callback and mode are set before the request goes out, so the receiver sees both when
        // the code arrives.
        callback = callback2;
        mode = 1025;
        sendWeChatAuth();
    }

    public Callback2<AccountRecord> callback;

    public final void requestServerLogin(String code) {
        try {
            // A new dispatcher for type 9 is made for each code; if creating or dispatching throws
            // LoginException, only listener hears of it, with -101 and the exception message.
            task = TaskDispatcher.Factory.create(activity, 9);
            Bundle args = new Bundle();
            args.putString(StringDecoder.decode(""), code);
            task.dispatch(args, listener);
        } catch (LoginException e) {
            e.printStackTrace();
            if (listener != null)
                listener.onLoginFailed(-101, e.getMessage());
        }
    }

}
