package wallet;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.mine.bean.AccountInfo;

import app.api.base.ApiCall;

import retrofit2.Call;
import retrofit2.Retrofit;

/** Asks for the signed-in user's account info (nickname, WeChat binding, coin and cash currencies). */
public final class AccountRequest extends ApiCall<AccountInfo> {
    @Override
    public Call<Result<AccountInfo>> createCall(Retrofit retrofit) {
        return retrofit.create(WalletApi.class).accountInfo(getParams());
    }
}
