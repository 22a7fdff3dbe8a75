package app.reward;

import app.net.callback.ResultCallback;
import analytics.events.AnalyticsEventsKt;
import app.coin.money.MoneyTaskUtils;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.TaskInfoEntity;

import androidx.lifecycle.MutableLiveData;

import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ueeuc6uee_2;
import ue7ue7ue7ueeuc6ueeud6.ueeueeue7.ud6ueeuc6.uc6ue7uc6uee.ueeue7_2;
import ue7ue7ue7ueeuc6ueeud6.ueeueeue7.ue7uee.ueeud6uc6ueeue7;
import ue7ue7ue7ueeuc6ueeud6.ueeueeue7.ueeud6ud6ue7uc6ud6uc6ue7;
import ue7ue7ue7ueeuc6ueeud6.ueeueeue7.ud6ueeuc6.uc6ue7uc6uee.uc6ud6_2;

@uc6ud6_2(c = "com.weldeza.stepcount.home.HomeViewModel$loadHomeInfo$1", f = "HomeViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadHomeInfoCoroutine extends ueeue7_2 implements uc6ue7_2 {
    public final HomeViewModel viewModel;

    public LoadHomeInfoCoroutine(HomeViewModel homeViewModel, ueeud6ud6ue7uc6ud6uc6ue7<? super LoadHomeInfoCoroutine> continuation) {
        super(2, (ueeud6ud6ue7uc6ud6uc6ue7) continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final ueeud6ud6ue7uc6ud6uc6ue7<ue7uc6ue7uc6ue7_2> create(Object obj, ueeud6ud6ue7uc6ud6uc6ue7<?> continuation) {
        return (ueeud6ud6ue7uc6ud6uc6ue7<ue7uc6ue7uc6ue7_2>) (ueeud6ud6ue7uc6ud6uc6ue7) new LoadHomeInfoCoroutine(this.viewModel, (ueeud6ud6ue7uc6ud6uc6ue7) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        // Each call builds a fresh instance, so concurrent runs do not share state.
        return new LoadHomeInfoCoroutine(this.viewModel, (ueeud6ud6ue7uc6ud6uc6ue7) continuation).invokeSuspend(ue7uc6ue7uc6ue7_2.ÆçÆî);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ueeud6uc6ueeue7.ÆçÆî();
        ueeuc6uee_2.ÆçÆî(obj);
        // This event is logged on every request, but new_reward_back is logged only when data
        // arrives. A request without a matching back event therefore marks an empty or failed
        // response.
        AnalyticsEventsKt.logEvent$default("new_reward_request", null, null, null, null, null, null, null, null, null, null, 2046, null);
        final HomeViewModel homeViewModel = this.viewModel;
        // The result is handled only in onResult. This method returns the same value whatever the
        // response is.
        HomeViewModel.scopeOf(homeViewModel).execute(new TaskInfoRequest(), new ResultCallback() {
            @Override
            public void onResult(Object obj2) {
                Result result = (Result) obj2;
                // A null result and a result with null data are treated alike. Both set
                // errorMessage to "failed" and leave taskInfo unchanged.
                if ((result != null ? (TaskInfoEntity) result.getData() : null) != null) {
                    TaskInfoEntity data = (TaskInfoEntity) result.getData();
                    if (data != null) {
                        // buildTaskKey runs before observers of taskInfo are notified.
                        MoneyTaskUtils.buildTaskKey(data);
                    }
                    ((MutableLiveData) homeViewModel.taskInfo).setValue(result.getData());
                    AnalyticsEventsKt.logEvent$default("new_reward_back", null, null, null, null, null, null, null, null, null, null, 2046, null);
                    return;
                }
                homeViewModel.errorMessage.setValue("failed");
            }
        });
        return ue7uc6ue7uc6ue7_2.ÆçÆî;
    }
}
