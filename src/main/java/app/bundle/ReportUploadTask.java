package app.bundle;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Response;

import core.net.ApiResult;
import core.net.convert.BaseResponseConverter;

/**
 * Reads the answer to a batch upload: HTTP 200 with {"status": 0, "count": n}, n being the events of the
 * batch the server took, is success; any other status is the result's code.
 */
public class ReportUploadTask extends BaseResponseConverter<Boolean> {
    public final Context context;
    public final UploadBatch batch;

    public ReportUploadTask(Context context, UploadBatch batch) {
        this.context = context;
        this.batch = batch;
    }

    @Override
    public ApiResult convert(Response rawResponse) throws IOException {
        int status = rawResponse.code() == 200 ? 0 : rawResponse.code();
        if (status == 0) {
            try {
                status = new JSONObject(rawResponse.body().string()).optInt("status", -1);
            } catch (Exception e) {
                status = -1;
            }
        }
        ApiResult<Boolean> result = new ApiResult<>(status == 0);
        result.code = status;
        return result;
    }
}
