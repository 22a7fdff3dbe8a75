package app.sdk.common.task.impl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.TaskInfoEntity;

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

import app.reward.TaskInfoRequest;
import user.UserState;

public final class ModuleImpl implements TaskApi {
    public ModuleImpl() {
        StringDecoder.decode("");
    }

    @Override
    public void init(Context context) {
        ServiceRegistry registry = ServiceRegistry.instance;
        String name = TaskApi.class.getName();
        registry.register(name, this);
        registerLifecycleCallbacks(context);
    }

    @Override
    public long getDelay() {
        return KvStore.companion.getLong(StringDecoder.decode(""), 0L);
    }

    @Override
    public Class<?> getTaskClass() {
        return HomeActivity.class;
    }

    @Override
    public void startTask(Context context, int status) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(StringDecoder.decode(""), status);
        context.startActivity(intent);
    }

    @Override
    public void loadTaskInfo(Function1<? super TaskInfoEntity, Unit> callback) {
        Context context = ContextProvider.instance.current();
        if (context != null) {
            ApiFactory.INSTANCE.createApi(context).execute(new TaskInfoRequest(), new Callback() {
                @Override
                public void onResult(Object response) {
                    Result result = (Result) response;
                    if (result != null) {
                        TaskInfoEntity data = (TaskInfoEntity) result.getData();
                        if (data != null) {
                            MoneyTaskUtils.buildTaskKey(data);
                        }
                    }
                    Function1<? super TaskInfoEntity, Unit> listener = callback;
                    if (listener != null) {
                        listener.invoke(result != null ? (TaskInfoEntity) result.getData() : null);
                    }
                }

                @Override
                public void onError(Object response, int httpCode, String message) {
                    Function1<? super TaskInfoEntity, Unit> listener = callback;
                    if (listener != null) {
                        listener.invoke(null);
                    }
                }
            });
        }
    }

    @Override
    public void setPosition(int count) {
        UserState.Companion userState = UserState.instance;
        KvStore.companion.putBoolean(StringDecoder.decode(""), false);
        KvStore.companion.putInt(StringDecoder.decode(""), count);
    }

    @Override
    public void setDelay(long since) {
        KvStore.companion.putLong(StringDecoder.decode(""), since);
    }

    @Override
    public boolean canStart(Context context) {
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
        return !UserState.instance.hasSessionToken();
    }

    @Override
    public boolean shouldPrompt() {
        return UserState.instance.getLoginDays() - MoneyState.INSTANCE.getThreshold() >= 5;
    }

    @Override
    public boolean isNotCached() {
        UserState.Companion userState = UserState.instance;
        return !KvStore.companion.getBoolean(StringDecoder.decode(""), false);
    }
}
