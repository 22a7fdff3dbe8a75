/*
 * Adapts Callback for Result payloads by routing every error into onResult.
 */
package app.net.callback;

import com.weldeza.bridge.base.entity.Result;

import app.core.net.request.Callback;
import app.strings.StringDecoder;

public abstract class ResultCallback<T> implements Callback<Result<T>> {

    @Override
    public final void onError(Result<T> result, int code, String message) {
        // A null result becomes a new Result built from the code and message, with a null message
        // swapped for a decoded string.
        onResult(result == null ? new Result<>(code, message == null ? StringDecoder.decode("") : message, null, null) : result);
    }
}
