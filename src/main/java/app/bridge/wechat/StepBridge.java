/*
 * Connects the app's coin and withdrawal screens to an account SDK, WeChat login and remote APIs,
 * exposed through the AccountService interface. init registers this object in ServiceRegistry and
 * then calls clearSession, which configures and initializes AccountSdk using the appConfig and
 * cacheListener fields. Account checks go through refreshAccount, then loadAccountInfo, then the
 * shared AccountCache.account, falling back to a remote request. submitOrder and submitPayment
 * load the account first. A WeChat-bound account goes straight to a MoneyActions submission. An
 * unbound one is sent through login when WeChat is installed; otherwise a toast is shown. Outcomes
 * reach callers as Boolean or data callbacks.
 */
package app.bridge.wechat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.SignRelationTaskBean;
import com.weldeza.bridge.coin.WithdrawBean;
import com.weldeza.bridge.coin.WithdrawInfo;
import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;
import com.weldeza.stepcount.mine.bean.WithdrawStatus;

import java.util.ArrayList;

import app.home.FragmentHostActivity;
import app.home.HomeActivity;

import wallet.AccountCache;
import wallet.AccountRequest;
import wallet.BindTaskCallback;
import wallet.RewardDialog;
import wallet.SessionState;
import wallet.Task;
import wallet.TaskAccountCallback;
import wallet.WalletFragment;

import app.step.feature.coin.ToastCodes;
import app.step.feature.lifecycle.activity.tracker.ContextProvider;
import app.storage.mmkv.KvStore;
import app.strings.StringDecoder;
import app.theme.ToastResUtils;
import app.net.callback.ResultCallback;
import app.net.factory.ApiFactory;
import analytics.events.AnalyticsEventsKt;
import app.account.ui.AccountService;
import app.paste.api.PasteSdk;
import app.paste.api.service.ServiceLocator;
import app.paste.api.service.ServiceRegistry;
import app.coin.money.MoneyActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.device.AppContext;
import app.login.wechat.auth.callback.Callback2;
import app.account.login.AccountSdk;
import app.account.sdk.login.auth.AccountCallback;
import platform.login.sdk.core.api.ChannelReader;
import platform.login.sdk.core.api.ConfigOption;
import platform.login.sdk.core.api.ConfigProvider;
import platform.login.sdk.core.api.MainLooperHolder;
import app.login.sdk.account.task.TaskDispatcher;
import app.login.sdk.account.query.AccountQuery;
import app.account.core.client.data.AccountRecord;
import app.config.core.RequestSigner;
import app.login.wechat.handler.AppIdHolder;
import app.login.wechat.handler.WeChatLogin;

/**
 * 金币服务实现
 */
public final class StepBridge implements AccountService {

    /**
     * Registers under the interface's fully qualified name so lookups by AccountService find this
     * instance. The SDK setup in clearSession runs only after registration succeeds.
     */
    @Override
    public  void init(Context context) {
        // Throws at once for a null context, before anything is registered or initialized.
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // 向全局服务定位器注册自身
        ServiceRegistry serviceRegistry = ServiceRegistry.instance;
        String name = AccountService.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
        serviceRegistry.register(name, this);
        clearSession();
    }

    /**
     * Signs longPressAction against the currently stored account through RequestSigner. It returns
     * null when no account is stored and also when querying or signing throws.
     */
    @Override
    public  String getConfig(Context context, String longPressAction) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(longPressAction, StringDecoder.decode(""));
        try {
            AccountRecord current = AccountQuery.queryAccount(context);
            if (current == null) {
                return null;
            }
            return RequestSigner.signRequest(context, current, longPressAction);
        } catch (Exception e) {
            return null;
        }
    }

    
    
    /**
     * Error listener passed to builder.setHttpClient in clearSession. Its onError only validates
     * its arguments, so every reported error is dropped.
     */
    private final ChannelReader cacheListener = new ChannelReader() {
        @SuppressLint("WrongConstant")
        @Override
        public void onError(Context context, int code, String description) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(description, StringDecoder.decode(""));
        }
    };
    /**
     * Configuration handed to builder.setLoginListener in clearSession. It supplies platform 1,
     * app version, channel, the PasteSdk app id, a host built around the server URL, and the
     * supported types 9 and 11. Type 11 is also the type refreshAccount passes to
     * TaskDispatcher.Factory.create.
     */
    private final ConfigProvider appConfig = new ConfigProvider() {
        @Override
        public String getSecret() {
            return null;
        }

        @Override
        public int getPlatform() {
            return 1;
        }

        // Swallows any exception and returns null. getVersionName below does not catch; it throws
        // instead when the version name is null.
        @Override
        public String getVersion() {
            try {
                return AppContext.getVersionName();
            } catch (Exception unused) {
                return null;
            }
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

        // Prints the stack trace and returns null when the channel cannot be read.
        @Override
        public String getChannelId() {
            try {
                return AppContext.getChannel();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        
        @Override
        public String getAppId() {
            return PasteSdk.instance.getAppId();
        }

        
        @Override
        public boolean isDebug() {
           return false;
        }

        @Override
        public String getHost() {
            // The host is the PasteSdk server URL with a decoded prefix and suffix concatenated
            // around it.
            return StringDecoder.decode("") + PasteSdk.instance.getServerUrl() + StringDecoder.decode("");
        }

        @Override
        public String getVersionName() {
            String longPressedText = AppContext.getVersionName();
            // Throws if AppContext reports no version name, so this method never returns null.
            Intrinsics.checkNotNullExpressionValue(longPressedText, StringDecoder.decode(""));
            return longPressedText;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[]{9,11};
        }
    };

    /**
     * Reports true without any network work when a stored account with a non-empty userName
     * exists. Otherwise it dispatches a type-11 account task and reports that task's success or
     * failure. With a null callback, nothing is reported.
     */
    @Override
    public  void refreshAccount(Context context, Function1<? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        try {
            AccountRecord current = AccountQuery.queryAccount(context);
            // A stored record whose userName is null makes length() throw; the catch block below
            // then reports false.
            if (current != null && current.userName.length() > 0) {
                if (callback != null) {
                    callback.invoke(true);
                }
                return;
            }
            TaskDispatcher create = TaskDispatcher.Factory.create(context, 11);
            // Only onLoginSuccess and onLoginFailed reach the callback; the three preparation
            // hooks are left empty.
            create.dispatch(new AccountCallback() {
                public void onLoginSuccess(AccountRecord record) {
                    if (callback != null) {
                        callback.invoke(true);
                    }
                }

                public void onPreLogin(int i) {
                }

                public void onPrepareFinish() {
                }

                public void onPrePrepare(int i) {
                }

                public void onLoginFailed(int i, String str) {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                }
            });
        } catch (Exception e) {
            if (callback != null) {
                callback.invoke(false);
            }
        }
    }
    /**
     * Reports the first daily withdrawal level for the given type. Without a current context from
     * ContextProvider it returns silently and never calls back.
     */
    @Override
    public  void fetchProgress(String type, Function2<? super Integer, ? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(type, StringDecoder.decode(""));
        Context activity = ContextProvider.instance.current();
        if (activity != null) {

            // The listener overrides only onResult, so nothing here invokes the callback for any
            // other outcome.
            ApiFactory.INSTANCE.createApi(activity).execute(new Task(type), new ResultCallback<WithdrawEntity>() {
                public void onResult(Result<WithdrawEntity> result) {
                    ArrayList<WithdrawBean> daily = null;
                    WithdrawEntity entity = result != null ? result.getData() : null;
                    // A null result or null data ends without a callback.
                    if (entity == null) {
                        return;
                    }
                    WithdrawStatus status = entity.getStatus();
                    if (status != null) {
                        WithdrawInfo withdrawInfo = status.getWithdrawInfo();
                        if (withdrawInfo != null) {
                            daily = withdrawInfo.getDaily();
                        }
                    }
                    // A non-null daily list implies status and withdrawInfo were non-null, so
                    // re-reading the getter chain cannot hit a null. An empty list ends without a
                    // callback.
                    if (daily != null && entity.getStatus().getWithdrawInfo().getDaily().size() != 0) {
                        WithdrawBean withdrawBean = entity.getStatus().getWithdrawInfo().getDaily().get(0);
                        Intrinsics.checkNotNullExpressionValue(withdrawBean, StringDecoder.decode(""));
                        WithdrawBean bean = withdrawBean;
                        if (callback != null) {
                            // Passes level_id first and level second, e.g. a first entry with
                            // level_id 2 and level 5 yields invoke(2, 5).
                            callback.invoke(bean.getLevel_id(), bean.getLevel());
                        }
                    }
                }
            });
        }
    }

    /**
     * Uses the application context, so the account check does not depend on any activity.
     */
    @Override
    public  void loadAccountInfo(boolean requestNow, Function1<? super AccountInfo, Unit> callback) {
        Context applicationContext = AppContext.getContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, StringDecoder.decode(""));
        refreshAccount(applicationContext, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean p1) {
                // If refreshAccount reports false, the caller receives null and neither the cache
                // nor the network is consulted.
                if (((Boolean) p1).booleanValue()) {
                    AccountInfo accountInfo = AccountCache.account;
                    // With requestNow false and a cached account, the cached object is returned
                    // without a request. A null cache or requestNow true forces
                    // fetchAccountInfoRemote, which also refreshes the cache.
                    if (accountInfo == null || requestNow) {
                        StepBridge.this.fetchAccountInfoRemote(callback);
                    } else if (callback != null) {
                        callback.invoke(accountInfo);
                    }
                } else if (callback != null) {
                    callback.invoke(null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Loads the account remotely and stores the result in the shared AccountCache.account.
     */
    public final void fetchAccountInfoRemote(Function1<? super AccountInfo, Unit> callback) {
        ApiFactory.INSTANCE.createApi(AppContext.getContext()).execute(new AccountRequest(), new ResultCallback<AccountInfo>() {
            @Override
            public void onResult(Result<AccountInfo> result) {
                // Overwrites the cache even when the data is null, so a result without data clears
                // a previously cached account.
                AccountCache.account = result != null ? result.getData() : null;
                if (callback != null) {
                    callback.invoke(result != null ? result.getData() : null);
                }
            }
            // Failure leaves the cache as it was and reports null to the caller.
            public void onFailure(Result<AccountInfo> result, int code, String errorMsg) {
                if (callback != null) {
                    callback.invoke(null);
                }
            }
        });
    }

    /**
     * Builds the WeChat API with the PasteSdk channel as its app id argument and asks whether the
     * WeChat app is installed.
     */
    public boolean isWeChatInstalled() {
        Context context = AppContext.getContext();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, PasteSdk.instance.getChannel());
        return wxApi.isWXAppInstalled();
    }

    /** 登录（微信/账号体系）；回调表示是否成功 */
    @Override
    public void login(Activity activity, Function1<? super Boolean, Unit> callback) {
        // A null activity returns without invoking the callback. submitOrder and submitPayment
        // pass null whenever their context is not an Activity, so their callers then get no answer
        // from this path.
        if (activity==null)return;
        WeChatLogin weChatLogin = new WeChatLogin(activity);
        // onStart and onFinish are ignored; only onError (false) and onSuccess (true) reach the
        // callback.
        weChatLogin.login(new Callback2<AccountRecord>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int code, String message) {
                if (callback != null) callback.invoke(false);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onSuccess(AccountRecord data) {
                if (callback != null) callback.invoke(true);
            }
        });
    }

    @Override
    public void logout(Context context) {
        // Only opens HomeActivity; no cache, stored flag or SDK state is touched here.
        if (context != null) {
            context.startActivity(new Intent(context, HomeActivity.class));
        }
    }

    /**
     * Forwards to showTaskDialog, which only logs analytics.
     */
    public static final void refreshCoins(StepBridge bridge, double amount) {
        bridge.showTaskDialog(amount);
    }

    /**
     * Forwards every argument, including clientId, to requestWithdraw.
     */
    public static final void bindAndRequestTask(StepBridge bridge, Context context, int submitTaskType, int orderType, double amount, String signParams, AccountInfo accountInfo, String clientId, Function1<? super Boolean, Unit> callback) {
        bridge.requestWithdraw(context, submitTaskType, orderType, amount, signParams, accountInfo, clientId, callback);
    }

    /**
     * Forwards to requestWithdrawNoSign, which takes no clientId.
     */
    public static final void requestTaskWithAccount(StepBridge bridge, Context context, int submitTaskType, int orderType, double amount, String signParams, AccountInfo account2Info, Function1<? super Boolean, Unit> callback) {
        bridge.requestWithdrawNoSign(context, submitTaskType, orderType, amount, signParams, account2Info, callback);
    }

    /**
     * Always goes to the network, bypassing AccountCache.
     */
    public static final void fetchAccountForBridge(StepBridge bridge, Function1<? super AccountInfo, Unit> callback) {
        bridge.fetchAccountInfoRemote(callback);
    }

    /**
     * Logs one analytics event for each of the amounts 0.3, 0.5, 1 and 3. The comparison uses ==
     * on the double, so only values exactly equal to those literals match. Any other amount logs
     * nothing, and no dialog is shown by this method.
     */
    public final void showTaskDialog(double amount) {

        if (amount==0.3){
            AnalyticsEventsKt.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);

        }else if (amount==0.5){
            AnalyticsEventsKt.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);

        }else if (amount==1){
            AnalyticsEventsKt.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);

        }else if (amount==3){
            AnalyticsEventsKt.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, 2046, null);
        }else {
            return;
        }
    }

    /**
     * Submits a signed withdrawal through MoneyActions. A null signParams, nickname or mobile
     * becomes "", and orderType is sent as its decimal string. accountInfo is dereferenced
     * directly and must be non-null.
     */
    public final void requestWithdraw(Context context, int submitTaskType, int orderType, double amount, String signParams, AccountInfo accountInfo, String clientId, Function1<? super Boolean, Unit> callback) {
        ServiceLocator.instance.get(MoneyActions.class).submitWithdraw(amount, signParams == null ? "" : signParams, accountInfo.getNickName() == null ? "" : accountInfo.getNickName(), accountInfo.getMobile() == null ? "" : accountInfo.getMobile(), String.valueOf(orderType), submitTaskType, clientId, new Function1<SignRelationTaskBean, Unit>() {
            @Override
            public Unit invoke(SignRelationTaskBean signRelationTaskBean) {
                // Success means the returned submit code equals a decoded constant. A null bean
                // counts as not matching.
                if (Intrinsics.areEqual(signRelationTaskBean != null ? signRelationTaskBean.getSubmitTaskCode() : null, StringDecoder.decode(""))) {
                    if (context != null) {
                        // Analytics and the RewardDialog run only when a context exists, but the
                        // callback is reported either way. For example, amount 0.5 shows the text
                        // "0.5".
                        StepBridge.refreshCoins(StepBridge.this, amount);
                        new RewardDialog(context, String.valueOf(amount)).show();
                    }
                    if (callback != null) {
                        callback.invoke(true);
                    }
                } else {
                    // The toast resource is CODE_SUCCESS when the submit code equals a second
                    // decoded constant, and CODE_FAILED otherwise. The callback still receives
                    // false in both cases.
                    int i = Intrinsics.areEqual(signRelationTaskBean != null ? signRelationTaskBean.getSubmitTaskCode() : null, StringDecoder.decode("")) ? ToastCodes.CODE_SUCCESS : ToastCodes.CODE_FAILED;
                    if (callback != null) {
                        callback.invoke(false);
                    }
                    ToastResUtils.showToastResId(context, i, 0, 2, null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Same flow as requestWithdraw, but it calls submitWithdrawNoPayload and sends no clientId.
     */
    public final void requestWithdrawNoSign(Context context, int submitTaskType, int orderType, double amount, String signParams, AccountInfo accountInfo, Function1<? super Boolean, Unit> callback) {
        ServiceLocator.instance.get(MoneyActions.class).submitWithdrawNoPayload(amount, signParams == null ? "" : signParams, accountInfo.getNickName() == null ? "" : accountInfo.getNickName(), accountInfo.getMobile() == null ? "" : accountInfo.getMobile(), String.valueOf(orderType), submitTaskType, new Function1<SignRelationTaskBean, Unit>() {
            @Override
            public Unit invoke(SignRelationTaskBean signRelationTaskBean) {
                if (Intrinsics.areEqual(signRelationTaskBean != null ? signRelationTaskBean.getSubmitTaskCode() : null, StringDecoder.decode(""))) {
                    if (context != null) {
                        StepBridge.refreshCoins(StepBridge.this, amount);
                        new RewardDialog(context, String.valueOf(amount)).show();
                    }
                    if (callback != null) {
                        callback.invoke(true);
                    }
                } else {
                    int i = Intrinsics.areEqual(signRelationTaskBean != null ? signRelationTaskBean.getSubmitTaskCode() : null, StringDecoder.decode("")) ? ToastCodes.CODE_SUCCESS : ToastCodes.CODE_FAILED;
                    if (callback != null) {
                        callback.invoke(false);
                    }
                    ToastResUtils.showToastResId(context, i, 0, 2, null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void submitOrder(Context context, int submitTaskType, int orderType, double amount, String signParams, String clientId, Function1<? super Boolean, Unit> callback) {
        // clientId must be non-null; a null one throws before any account lookup.
        Intrinsics.checkNotNullParameter(clientId, StringDecoder.decode(""));
        // Resolves the AccountService through ServiceLocator rather than calling this object's
        // loadAccountInfo directly. Passing false lets a cached account be reused.
        ServiceLocator.instance.get(AccountService.class).loadAccountInfo(false, new Function1<AccountInfo, Unit>() {
           @Override
            public Unit invoke(AccountInfo accountInfo) {
                // No account: report false and show the generic failure toast.
                if (accountInfo == null) {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                    ToastResUtils.showToastResId(context, ToastCodes.CODE_FAILED, 0, 2, null);
                } else if (accountInfo.isBindWechat()) {
                    // An account already bound to WeChat goes directly to the signed withdrawal.
                    StepBridge.bindAndRequestTask(StepBridge.this, context, submitTaskType, orderType, amount, signParams, accountInfo, clientId, callback);
                } else if (StepBridge.this.isWeChatInstalled()) {
                    // An unbound account with WeChat installed logs an analytics event and then
                    // starts login. The BindTaskCallback is built with every argument of this
                    // call.
                    AnalyticsEventsKt.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                    AccountService instance = ServiceLocator.instance.get(AccountService.class);
                    Context context1 = context;
                    // A non-Activity context becomes null here.
                    instance.login(context1 instanceof Activity ? (Activity) context1 : null, new BindTaskCallback(StepBridge.this, context, submitTaskType, orderType, amount, signParams, accountInfo, clientId, callback));
                } else {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                    // WeChat not installed: report false and show the not-installed toast.
                    ToastResUtils.showToastResId(context, ToastCodes.CODE_NOT_INSTALLED, 0, 2, null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Mirrors submitOrder without a clientId. A bound account goes to requestTaskWithAccount, and
     * login uses TaskAccountCallback.
     */
    @Override
    public void submitPayment(Context context, int submitTaskType, int orderType, double amount, String signParams, Function1<? super Boolean, Unit> callback) {
        ServiceLocator.instance.get(AccountService.class).loadAccountInfo(false, new Function1<AccountInfo, Unit>() {
            @Override
            public Unit invoke(AccountInfo accountInfo) {
                if (accountInfo == null) {
                    if (callback != null) {
                        callback.invoke(false);
                    }
                    ToastResUtils.showToastResId(context, ToastCodes.CODE_FAILED, 0, 2, null);
                } else if (accountInfo.isBindWechat()) {
                    StepBridge.requestTaskWithAccount(StepBridge.this, context, submitTaskType, orderType, amount, signParams, accountInfo, callback);
                }else {
                    if (StepBridge.this.isWeChatInstalled()) {
                        AnalyticsEventsKt.logEvent(StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131070, null);
                        AccountService instance = ServiceLocator.instance.get(AccountService.class);
                        Context context1 = context;
                        instance.login(context1 instanceof Activity ? (Activity) context1 : null, new TaskAccountCallback(StepBridge.this, context, submitTaskType, orderType, amount, signParams, accountInfo, callback));
                    } else {
                        if (callback != null) {
                            callback.invoke(false);
                        }
                        ToastResUtils.showToastResId(context, ToastCodes.CODE_NOT_INSTALLED, 0, 2, null);
                    }
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public WalletFragment getFragment() {
        // Returns a new fragment instance on every call.
        return new WalletFragment();
    }

    @Override
    public boolean isLoggedIn() {
        SessionState.Holder holder = SessionState.holder;
        // Reads a stored boolean flag, defaulting to false when absent. It does not consult
        // AccountQuery, so it can disagree with refreshAccount's check.
        return KvStore.companion.getBoolean(StringDecoder.decode(""), false);
    }

    @Override
    public void clearSession() {
        // Registers the PasteSdk channel with AppIdHolder before the account SDK is built.
        AppIdHolder.register(AppContext.getContext(), PasteSdk.instance.getChannel());
        try {
            AccountSdk.SdkBuilder builder = AccountSdk.getInstance(AppContext.getContext());
            // All builder setters run before initialize(); the storage hook ignores every report
            // and the ConfigOption adds no overrides.
            builder.setLoginListener(this.appConfig);
            builder.setHttpClient(cacheListener);
            builder.setStorage(new MainLooperHolder() {
                @Override
                public void report(int level, Bundle bundle) {

                }
            });
            builder.setConfigOption(new ConfigOption() {});
            builder.initialize();
        } catch (Exception ignore) {}

    }

    @Override
    public void openSettings(Context context) {

        // A null context is ignored; otherwise FragmentHostActivity is started from the given
        // context.
        if (context != null) {
            context.startActivity(new Intent(context, FragmentHostActivity.class));
        }
    }

}
