/*
 * Retrofit interface whose single call POSTs a parameter map as the request body to
 * /promotion/home, returning task info wrapped in Result.
 */
package app.reward;

import android.util.ArrayMap;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.TaskInfoEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.Call;

public interface TaskApi {
    @POST("/promotion/home")
    Call<Result<TaskInfoEntity>> fetchPromotionHome(
            @Body ArrayMap<String, Object> params);
}
