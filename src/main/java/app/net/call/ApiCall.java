package app.net.call;

import app.core.net.request.RequestConfig;

public interface ApiCall<T> {
    /**
     * 发起请求
     *
     * @param config 回调函数
     */
    void enqueue(RequestConfig<T> config);

    /**
     * 取消网络请求
     */
    void cancel();
}
