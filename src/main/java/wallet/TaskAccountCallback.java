package wallet;

import android.content.Context;

import com.weldeza.bridge.mine.bean.AccountInfo;

import app.bridge.wechat.StepBridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * After the WeChat login a withdraw without client id waited for: on success fetches the account
 * again (now bound) and submits the withdraw with it; on failure reports false.
 */
public final class TaskAccountCallback implements Function1<Boolean, Unit> {
    public final StepBridge bridge;
    public final Context context;
    public final int submitTaskType;
    public final int orderType;
    public final double amount;
    public final String signParams;
    public final AccountInfo accountInfo;
    public final Function1<? super Boolean, Unit> callback;

    public TaskAccountCallback(StepBridge bridge, Context context, int submitTaskType, int orderType, double amount,
            String signParams, AccountInfo accountInfo, Function1<? super Boolean, Unit> callback) {
        this.bridge = bridge;
        this.context = context;
        this.submitTaskType = submitTaskType;
        this.orderType = orderType;
        this.amount = amount;
        this.signParams = signParams;
        this.accountInfo = accountInfo;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Boolean success) {
        if (success == null || !success) {
            if (callback != null) {
                callback.invoke(false);
            }
            return Unit.INSTANCE;
        }
        StepBridge.fetchAccountForBridge(bridge, new Function1<AccountInfo, Unit>() {
            @Override
            public Unit invoke(AccountInfo info) {
                StepBridge.requestTaskWithAccount(bridge, context, submitTaskType, orderType, amount, signParams,
                        info != null ? info : accountInfo, callback);
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
