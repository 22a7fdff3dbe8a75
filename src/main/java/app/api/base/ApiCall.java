/*
 * Bridges Retrofit into the request pipeline for endpoints whose response is wrapped in Result,
 * with subclasses supplying the Retrofit Call.
 */
package app.api.base;

import android.util.ArrayMap;

import com.weldeza.bridge.base.entity.Result;

import app.net.call.adapter.ResponseFactory;
import app.core.net.request.RequestConfig;

import retrofit2.Call;
import retrofit2.Retrofit;

public abstract class ApiCall<T> extends SignedEncoder<Result<T>> {

    @Override
    public app.net.call.ApiCall<Result<T>> createCall() {
        // An anonymous ResponseFactory delegates execute back to the subclass's
        // createCall(Retrofit), so each subclass only has to build the Call from the given
        // Retrofit.
        return new ResponseFactory<Result<T>>(){
            @Override
            public Call<Result<T>> execute(Retrofit request) {
                return ApiCall.this.createCall(request);
            }
        }.createCall();
    }

    public abstract Call<Result<T>> createCall(Retrofit request);

    @Override
    public RequestConfig.RequestParams createApi() {
        RequestConfig.RequestParams api = new RequestConfig.RequestParams();
        // Subclass parameters go into the new request's own map before it is returned; the default
        // fillParams adds nothing.
        fillParams(api.getParams());
        return api;
    }

    public void fillParams(ArrayMap<String, Object> params) {
        // 子类在此填充请求参数
    }
}
