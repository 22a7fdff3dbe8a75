package core.net.convert;

import java.io.IOException;

import core.net.ApiResult;
import okhttp3.Response;

/** Turns the server's answer to a Loader request into its result. */
public abstract class BaseResponseConverter<T> {

    public abstract ApiResult<T> convert(Response rawResponse) throws IOException;
}
