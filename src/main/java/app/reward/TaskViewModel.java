/*
 * View model that exposes an error message and task info as LiveData and launches a coroutine in
 * its own scope, passing this view model to it.
 */
package app.reward;

import androidx.lifecycle.MutableLiveData;

import com.weldeza.bridge.coin.TaskInfoEntity;

import app.net.callback.RewardRepository;
import app.viewmodel.BaseViewModel;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TaskViewModel extends BaseViewModel {
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<TaskInfoEntity> taskInfo = new MutableLiveData<>();

    /** Asks for the task info again (HomeViewModel.loadHomeInfo): LoadHomeInfoCoroutine in the view model's scope. */
    public final void refreshTaskInfo() {
        // The coroutine starts immediately in the default start mode and is cancelled with the
        // view model's scope when the view model is cleared.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new LoadHomeInfoCoroutine(this, null));
    }

    /**
     * Static accessor that returns the given view model's onAppExit() result, typed as a
     * RewardRepository.
     */
    public static final RewardRepository scopeOf(TaskViewModel taskViewModel) {
        return taskViewModel.onAppExit();
    }
}
