package app.coin.task;

import android.content.Context;

import com.weldeza.bridge.coin.TaskInfoEntity;

import app.paste.api.service.SdkModule;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.ueeue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;

public interface TaskApi extends SdkModule {
    boolean canStart(Context context);

    Class<?> getTaskClass();

    long getDelay();

    boolean isCompleted();

    boolean isEnabled();

    boolean isRunning();

    boolean isSigned();

    void loadTaskInfo(ueeue7_2<? super TaskInfoEntity, ue7uc6ue7uc6ue7_2> callback);

    void setDelay(long j);

    void setPosition(int i);

    void startTask(Context context, int i);
}
