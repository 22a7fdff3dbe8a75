/*
 * Converts an HTTP response to a Boolean ApiResult that is true only for status 200; a failed body
 * read is logged and does not change it.
 */
package app.bundle;

import android.util.Log;

import java.io.IOException;

import okhttp3.Response;

import core.net.ApiResult;
import core.net.convert.BaseResponseConverter;
import app.strings.StringDecoder;

public class StatusResponseHandler extends BaseResponseConverter<Boolean> {
    @Override
    public ApiResult convert(Response rawResponse) {
        boolean outcome = rawResponse.code() == 200;
        try {
            // string() reads the whole body and closes it; the content is discarded.
            rawResponse.body().string();
        } catch (IOException err) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""), err);
        }

        return new ApiResult<>(outcome);
    }
}
