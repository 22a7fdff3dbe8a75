/*
 * Implements TaskApi for the earn-and-reward feature. init registers this object in
 * ServiceRegistry under the TaskApi class name and hooks activity lifecycle callbacks that keep
 * ActivityStack in step with created and destroyed activities. loadTaskInfo fetches task info
 * through ApiFactory, caches it in taskInfo and pushes its user info into UserState; most of the
 * is* checks then read that cache, MoneyState, UserState or KvStore values. All sign-in checks go
 * through signTask and signStatus, so they read as not done, or locked, until a load has
 * succeeded. The remaining methods launch HomeActivity or read and write KvStore values.
 */
package app.sdk.common.task.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.StatusBean;
import com.weldeza.bridge.coin.TaskInfoEntity;
import com.weldeza.bridge.coin.TasksItemBean;

import app.home.HomeActivity;
import app.activity.ActivityStack;
import app.coin.money.MoneyState;
import app.coin.money.MoneyTaskUtils;
import app.paste.api.service.ServiceRegistry;
import app.coin.task.TaskApi;
import app.step.feature.lifecycle.activity.tracker.ContextProvider;
import app.storage.mmkv.KvStore;
import app.strings.StringDecoder;
import app.sdk.common.task.StyleIds;
import app.theme.ToastResUtils;
import app.core.net.request.Callback;
import app.net.factory.ApiFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.config2.AppConfig;
import app.reward.DialogGate;
import app.reward.TaskInfoRequest;
import app.reward.TaskStatusCalculator;
import config.ReflectUtil;
import user.UserState;

public final class ModuleImpl implements TaskApi {
    /** The last task info the server gave and whether a request for it is on its way. */
    private TaskInfoEntity taskInfo;
    /**
     * Cleared in both onResult and onError, and never set when no context is available, so it
     * stays true only while a request is out.
     */
    private boolean loading;

    public ModuleImpl() {
        StringDecoder.decode("");
    }

    @Override
    public void init(Context context) {
        ServiceRegistry registry = ServiceRegistry.instance;
        String name = TaskApi.class.getName();
        registry.register(name, this);
        // The cast inside registerLifecycleCallbacks needs context to be the Application; any
        // other Context throws ClassCastException here, after the registration above has already
        // happened.
        registerLifecycleCallbacks(context);
    }

    @Override
    public long getDelay() {
        // Falls back to 0 when the key is absent.
        return KvStore.companion.getLong(StringDecoder.decode(""), 0L);
    }

    @Override
    public Class<?> getTaskClass() {
        return HomeActivity.class;
    }

    @Override
    public void startTask(Context context, int status) {
        // A null context starts nothing; status travels to HomeActivity as an int extra.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(StringDecoder.decode(""), status);
        context.startActivity(intent);
    }

    @Override
    public void loadTaskInfo(Function1<? super TaskInfoEntity, Unit> callback) {
        // With no current context, no request is made: loading stays false and the callback gets
        // null at once.
        Context context = ContextProvider.instance.current();
        if (context != null) {
            loading = true;
            // The response is cast to Result, and data is cached only when non-null, so an empty
            // reply leaves any earlier taskInfo in place.
            ApiFactory.INSTANCE.createApi(context).execute(new TaskInfoRequest(), new Callback() {
                @Override
                public void onResult(Object response) {
                    loading = false;
                    Result result = (Result) response;
                    if (result != null) {
                        TaskInfoEntity data = (TaskInfoEntity) result.getData();
                        if (data != null) {
                            // Task keys are built before the data becomes visible through taskInfo
                            // and before the user info is stored.
                            MoneyTaskUtils.buildTaskKey(data);
                            taskInfo = data;
                            UserState.setUserInfo(data.getUserInfo());
                        }
                    }
                    Function1<? super TaskInfoEntity, Unit> listener = callback;
                    if (listener != null) {
                        // The callback gets the reply's data even when it is null, so a Result
                        // without data yields null while taskInfo keeps its old value.
                        listener.invoke(result != null ? (TaskInfoEntity) result.getData() : null);
                    }
                }

                @Override
                public void onError(Object response, int httpCode, String message) {
                    // Errors report null without touching taskInfo, so isCompleted and the sign-in
                    // checks keep reflecting any earlier success.
                    loading = false;
                    Function1<? super TaskInfoEntity, Unit> listener = callback;
                    if (listener != null) {
                        listener.invoke(null);
                    }
                }
            });
        } else if (callback != null) {
            callback.invoke(null);
        }
    }

    @Override
    public void setPosition(int count) {
        UserState.Companion userState = UserState.instance;
        // Clears a stored flag and stores count as given; zero or negative values are not checked.
        KvStore.companion.putBoolean(StringDecoder.decode(""), false);
        KvStore.companion.putInt(StringDecoder.decode(""), count);
    }

    @Override
    public void setDelay(long since) {
        KvStore.companion.putLong(StringDecoder.decode(""), since);
    }

    @Override
    public boolean canStart(Context context) {
        // Same test as isTaskDone, plus a toast: for example, threshold 0 shows the toast and
        // returns false, while threshold 3 returns true.
        if (MoneyState.INSTANCE.getThreshold() <= 0) {
            ToastResUtils.showToastResId(context, StyleIds.STYLE_2, 0, 2, null);
            return false;
        }
        return true;
    }

    @Override
    public boolean isLoggedOut() {
        return !UserState.instance.isLoggedIn();
    }

    public final void registerLifecycleCallbacks(Context context) {
        Application application = (Application) context;
        // Each created activity is pushed and each destroyed one removed, which isRunning relies
        // on to find HomeActivity; activities created before this registration are not tracked.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStack.provider.getInstance().push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStack.provider.getInstance().remove(activity);
            }
        });
    }

    @Override
    public boolean isNotLoggedIn() {
        // Checks for a session token, unlike isLoggedOut, which asks isLoggedIn.
        return !UserState.instance.hasSessionToken();
    }

    @Override
    public boolean shouldPrompt() {
        // True when login days exceed the threshold by 5 or more: 8 days against threshold 3 gives
        // 5 and returns true, while 7 against 3 gives 4 and returns false.
        return UserState.instance.getLoginDays() - MoneyState.INSTANCE.getThreshold() >= 5;
    }

    @Override
    public boolean isNotCached() {
        UserState.Companion userState = UserState.instance;
        // A missing key reads as false, so an absent flag counts as not cached.
        return !KvStore.companion.getBoolean(StringDecoder.decode(""), false);
    }

    /** The reward switch of the remote config. */
    @Override
    public boolean isEnabled() {
        return AppConfig.instance.isEnabled();
    }

    /** The task info has come. */
    @Override
    public boolean isCompleted() {
        return taskInfo != null;
    }

    /** The reward screen is open. */
    @Override
    public boolean isRunning() {
        return ActivityStack.provider.getInstance().getActivity(HomeActivity.class) != null;
    }

    /** A request for the task info is on its way. */
    @Override
    public boolean isLoading() {
        return loading;
    }

    /** A reward pop-up waits for the user. */
    @Override
    public boolean isPending() {
        return DialogGate.isShowing();
    }

    /** The more-tasks offer may pop up: rewards are on and the tasks are done. */
    @Override
    public boolean isPopupEnabled() {
        return isEnabled() && isTaskDone();
    }

    /** No task is left (the count canStart checks). */
    @Override
    public boolean isTaskDone() {
        return MoneyState.INSTANCE.getThreshold() <= 0;
    }

    /** Today's sign-in is done. */
    @Override
    public boolean isSignTaskDone() {
        StatusBean status = signStatus();
        return status != null && status.getDone() > 0;
    }

    /** There is no open sign-in task to do. */
    @Override
    public boolean isSignTaskLocked() {
        TasksItemBean task = signTask();
        return task == null || !task.getOpen();
    }

    /** Signed in today. */
    @Override
    public boolean isSigned() {
        return isSignTaskDone();
    }

    /** A sign-in streak goes on (days signed before). */
    @Override
    public boolean isDaySigned() {
        StatusBean status = signStatus();
        return status != null && status.getCount() > 0;
    }

    /** The user was made on the server today. */
    @Override
    public boolean isNewUser() {
        // Exactly one login day counts; zero days does not.
        return UserState.instance.getLoginDays() == 1;
    }

    @Override
    public boolean isSignEnabled() {
        // False before any task info has loaded, because isSignTaskLocked then reports a locked
        // task.
        return isEnabled() && !isSignTaskLocked();
    }

    /** The task info holds tasks. */
    @Override
    public boolean isTaskCenterOK() {
        // An empty task list counts as not ready, the same as having no data.
        return taskInfo != null && !taskInfo.getTaskInfo().isEmpty();
    }

    /** The cash reaches the first withdraw level. */
    @Override
    public boolean isWithdrawTipEnabled() {
        return MoneyState.enabled;
    }

    /** Starts the launcher prompts' task under its key. */
    @Override
    public void start(String key) {
        // The code only stores key in the static ReflectUtil.instance; each call overwrites the
        // previous key, and null is stored as given.
        ReflectUtil.instance = key;
    }

    private TasksItemBean signTask() {
        // Returns null while no task info is cached; otherwise it returns whatever
        // TaskStatusCalculator picks from the cache.
        return taskInfo == null ? null : TaskStatusCalculator.signTask(taskInfo);
    }

    private StatusBean signStatus() {
        // Null when either the task or its status is missing, which every caller treats as not
        // done or not signed.
        TasksItemBean task = signTask();
        return task != null ? task.getStatus() : null;
    }
}
