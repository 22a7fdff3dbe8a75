package coin;

import android.util.ArrayMap;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.coin.SignRelationTaskBean;

import app.api.base.ApiCall;

import retrofit2.Call;
import retrofit2.Retrofit;

/** A withdraw of money yuan with the account it goes to (the signed parameters, names and client id). */
public class SignTaskRequest extends ApiCall<SignRelationTaskBean> {
    public final double money;
    public final String taskId;
    public final String taskHash;
    public final String taskSign;
    public final String adId;
    public final int relationId;
    public final String amount;
    public final int type;
    public final String remark;
    public final int source;

    public SignTaskRequest(double money, String taskId, String taskHash, String taskSign, String adId, int relationId, String amount, int type, String remark, int source) {
        this.money = money;
        this.taskId = taskId;
        this.taskHash = taskHash;
        this.taskSign = taskSign;
        this.adId = adId;
        this.relationId = relationId;
        this.amount = amount;
        this.type = type;
        this.remark = remark;
        this.source = source;
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        params.put("money", money);
        params.put("taskId", taskId);
        params.put("taskHash", taskHash);
        params.put("taskSign", taskSign);
        params.put("adId", adId);
        params.put("relationId", relationId);
        if (amount != null) {
            params.put("amount", amount);
        }
        params.put("type", type);
        params.put("remark", remark);
        params.put("source", source);
    }

    @Override
    public Call<Result<SignRelationTaskBean>> createCall(Retrofit retrofit) {
        return retrofit.create(CoinApi.class).withdraw(getParams());
    }
}
