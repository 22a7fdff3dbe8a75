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

    void loadTaskInfo(Function1<? super TaskInfoEntity, Unit> callback);

    void setDelay(long j);

    void setPosition(int i);

    void startTask(Context context, int i);
}
