package app.common.net.request.impl;

import app.core.net.request.RequestConfig;

/** The request config a BaseApi builds for itself. */
public abstract class BaseRequest<T> extends RequestConfig<T> {

    public BaseRequest(RequestConfig.Builder builder) {
        super(builder);
    }
}
