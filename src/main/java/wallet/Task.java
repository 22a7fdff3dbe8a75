package wallet;

import android.util.ArrayMap;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import app.api.base.ApiCall;

import retrofit2.Call;
import retrofit2.Retrofit;

/** Asks for the withdraw levels of one withdraw type (the wallet info). */
public final class Task extends ApiCall<WithdrawEntity> {
    public final String type;

    public Task(String type) {
        this.type = type;
    }

    @Override
    public void fillParams(ArrayMap<String, Object> params) {
        params.put("type", type);
    }

    @Override
    public Call<Result<WithdrawEntity>> createCall(Retrofit retrofit) {
        return retrofit.create(WalletApi.class).withdrawInfo(getParams());
    }
}
