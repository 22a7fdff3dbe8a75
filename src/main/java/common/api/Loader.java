package common.api;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

import core.net.ApiResult;
import core.net.body.RequestBodyBase;
import core.net.convert.BaseResponseConverter;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One upload: POSTs the body (its file name and signature in headers) to the url and converts the answer.
 * A failed exchange gives code -1 (after one more try when retry is set); an answer that is not HTTP 2xx
 * gives its HTTP status where the converter set no code.
 */
public class Loader<T> {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private final RequestBodyBase body;
    private final BaseResponseConverter converter;
    private final boolean retry;
    private final Map<String, String> headers;
    private final String url;

    public Loader(Context context, RequestBodyBase body, BaseResponseConverter converter, boolean retry,
                  Map<String, String> headers, String url) {
        this.context = context;
        this.body = body;
        this.converter = converter;
        this.retry = retry;
        this.headers = headers;
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public ApiResult<T> execute() {
        Request.Builder request = new Request.Builder().url(url).post(body)
                .header("X-File-Name", body.getFileName() == null ? "" : body.getFileName())
                .header("X-Signature", body.getSignature() == null ? "" : body.getSignature());
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        for (int attempt = retry ? 2 : 1; ; attempt--) {
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                ApiResult<T> result = converter.convert(response);
                if (!response.isSuccessful() && result.code == 0) {
                    result.code = response.code();
                }
                return result;
            } catch (IOException e) {
                if (attempt <= 1) {
                    ApiResult<T> failed = new ApiResult<>(null);
                    failed.code = -1;
                    return failed;
                }
            }
        }
    }
}
