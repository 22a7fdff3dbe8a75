package coin;

import android.util.ArrayMap;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import app.api.base.ApiCall;

import retrofit2.Call;
import retrofit2.Retrofit;

/** Submits a task (taskId) and the reward it asks (money coins, after the ad adId) to be credited. */
public final class SignRelationRequest extends ApiCall<SignRelationTaskBean> {
    public final double money;
    public final String adId;
    public final String taskId;

    public SignRelationRequest(double money, String adId, String taskId) {
        this.money = money;
        this.adId = adId;
        this.taskId = taskId;
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        params.put("money", money);
        params.put("adId", adId);
        params.put("taskId", taskId);
    }

    @Override
    public Call<Result<SignRelationTaskBean>> createCall(Retrofit retrofit) {
        return retrofit.create(CoinApi.class).submitTask(getParams());
    }
}
