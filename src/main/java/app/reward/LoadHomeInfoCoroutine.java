/*
 * Runs one fetch of task info for a TaskViewModel. It logs a request event, sends a
 * TaskInfoRequest through the view model's scope, and then returns Unit without suspending, so the
 * outcome reaches the view model only through the callback. On success the TaskInfoEntity is
 * published to taskInfo and a return event is logged; otherwise errorMessage is set to "failed".
 */
package app.reward;

import app.net.callback.ResultCallback;
import analytics.events.AnalyticsEventsKt;
import app.coin.money.MoneyTaskUtils;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.TaskInfoEntity;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.weldeza.stepcount.home.HomeViewModel$loadHomeInfo$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadHomeInfoCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TaskViewModel viewModel;

    // The arity of 2 matches invoke, which takes a scope object and a continuation.
    public LoadHomeInfoCoroutine(TaskViewModel homeViewModel, Continuation<? super LoadHomeInfoCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only viewModel carries over to the new instance; obj is ignored.
        return (Continuation<Unit>) (Continuation) new LoadHomeInfoCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance and runs its body at once, so no instance is reused
        // between runs.
        return new LoadHomeInfoCoroutine(this.viewModel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Kotlin rethrows here if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        AnalyticsEventsKt.logEvent("new_reward_request", null, null, null, null, null, null, null, null, null, null, 2046, null);
        final TaskViewModel homeViewModel = this.viewModel;
        TaskViewModel.scopeOf(homeViewModel).execute(new TaskInfoRequest(), new ResultCallback() {
            @Override
            public void onResult(Object value) {
                Result result = (Result) value;
                // Success needs both a non-null result and non-null data; a result whose getData()
                // is null takes the error path.
                if ((result != null ? (TaskInfoEntity) result.getData() : null) != null) {
                    TaskInfoEntity data = (TaskInfoEntity) result.getData();
                    if (data != null) {
                        // The key is built before the entity is handed to taskInfo.
                        MoneyTaskUtils.buildTaskKey(data);
                    }
                    ((MutableLiveData) homeViewModel.taskInfo).setValue(result.getData());
                    AnalyticsEventsKt.logEvent("new_reward_back", null, null, null, null, null, null, null, null, null, null, 2046, null);
                    return;
                }
                homeViewModel.errorMessage.setValue("failed");
            }
        });
        return Unit.INSTANCE;
    }
}
