/*
 * Exposes an API's configs, its class and a listener ShuMApi.
 */
package app.brirelor.api.callback;

import app.brirelor.api.ApiConfig;

public interface ShuMApi {

    ApiConfig[] getConfigs();

    // 获取API的类class
    Class<?> getApiClass();

    ShuMApi getListener();
}
