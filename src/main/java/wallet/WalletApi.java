package wallet;

import android.util.ArrayMap;

import com.weldeza.bridge.base.entity.Result;
import com.weldeza.bridge.mine.bean.AccountInfo;
import com.weldeza.stepcount.mine.bean.WithdrawEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The wallet's requests on the business server. */
public interface WalletApi {
    @POST("/promotion/withdraw/info")
    Call<Result<WithdrawEntity>> withdrawInfo(@Body ArrayMap<String, Object> params);

    @POST("/account/info")
    Call<Result<AccountInfo>> accountInfo(@Body ArrayMap<String, Object> params);
}
