package coin;

import android.util.ArrayMap;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The coin requests on the business server: a task's reward, a withdraw. */
public interface CoinApi {
    @POST("/promotion/task/submit")
    Call<Result<SignRelationTaskBean>> submitTask(@Body ArrayMap<String, Object> params);

    @POST("/promotion/withdraw")
    Call<Result<SignRelationTaskBean>> withdraw(@Body ArrayMap<String, Object> params);
}
