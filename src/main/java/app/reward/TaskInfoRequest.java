/*
 * Builds the Retrofit call for the promotion-home endpoint, typed as a Result of TaskInfoEntity
 * for the ApiCall base class to run.
 */
package app.reward;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.TaskInfoEntity;

import app.api.base.ApiCall;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Requests task info through TaskApi, using the parameters from getParams().
 */
public final class TaskInfoRequest extends ApiCall<TaskInfoEntity> {
    @Override
    public Call<Result<TaskInfoEntity>> createCall(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // A new service proxy is created each time, and getParams() is read when the call is
        // built.
        return retrofit.create(TaskApi.class).fetchPromotionHome(getParams());
    }
}
