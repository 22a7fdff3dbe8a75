/*
 * ViewModel holding two LiveData values, one for an error message and one for task info; the
 * static scopeOf helper returns what the base class's onAppExit gives back as a RewardRepository.
 */
package app.reward;

import androidx.lifecycle.MutableLiveData;

import com.weldeza.bridge.coin.TaskInfoEntity;

import app.net.callback.RewardRepository;
import app.viewmodel.BaseViewModel;

public final class TaskViewModel extends BaseViewModel {
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    public final MutableLiveData<TaskInfoEntity> taskInfo = new MutableLiveData<>();

    public static final RewardRepository scopeOf(TaskViewModel taskViewModel) {
        return taskViewModel.onAppExit();
    }
}
