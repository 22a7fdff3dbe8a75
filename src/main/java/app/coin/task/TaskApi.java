/*
 * Declares the task-center module contract, obtained through ServiceLocator like other SdkModule
 * services, as MoneyState.refresh does. It offers boolean state queries, a delay getter and
 * setter, and calls to start work and load task info. loadTaskInfo is given a null callback by
 * that caller, so implementations have to accept null there.
 */
package app.coin.task;

import android.content.Context;

import com.weldeza.bridge.coin.TaskInfoEntity;

import app.paste.api.service.SdkModule;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface TaskApi extends SdkModule {
    boolean canStart(Context context);

    Class<?> getTaskClass();

    long getDelay();

    boolean isCompleted();

    boolean isEnabled();

    boolean isRunning();

    boolean isSigned();

    boolean isLoggedOut();

    boolean isNotLoggedIn();

    boolean shouldPrompt();

    boolean isNotCached();

    boolean isLoading();

    boolean isPending();

    boolean isPopupEnabled();

    boolean isTaskDone();

    boolean isSignTaskDone();

    boolean isSignTaskLocked();

    boolean isDaySigned();

    boolean isNewUser();

    boolean isSignEnabled();

    boolean isTaskCenterOK();

    boolean isWithdrawTipEnabled();

    void start(String key);

    void loadTaskInfo(Function1<? super TaskInfoEntity, Unit> callback);

    void setDelay(long since);

    void setPosition(int count);

    void startTask(Context context, int status);
}
