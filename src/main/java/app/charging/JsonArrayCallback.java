/*
 * Handles an OkHttp reply whose body is a JSON object with a numeric "code" and a "data" array.
 * Only an HTTP 200 reply with code 0 is used: the array's text is stored in JsonCache under the
 * tag, then the array is passed to the callback. Failures, other statuses and parse errors give no
 * callback.
 */
package app.charging;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArrayCallback implements Callback {
    /**
     * 缓存标识
     */

    public final String tag;
    /**
     * jsonArray 回调
     */
    public final Function1<JSONArray, Unit> callback;

    public JsonArrayCallback(String tag, Function1<? super JSONArray, Unit> callback) {
        this.tag = tag;
        this.callback = (Function1<JSONArray, Unit>) callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures are only null-checked, and the callback is not invoked.
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
    }

    @Override
    public void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        if (response == null) return;
        if (response.code() == 200) {
            try {
                JSONObject json;
                JSONArray jsonArr;
                String jsonString = response.body() == null ? "" : response.body().string();
                if (TextUtils.isEmpty(jsonString)) return;
                json = new JSONObject(jsonString);
                // optInt gives 0 when "code" is absent, so a body without it counts as success.
                if (json.optInt("code") == 0) {
                    jsonArr = json.optJSONArray("data");
                    // Caching runs before the callback; if "data" is missing, optJSONArray gives
                    // null, toString throws, and the catch below drops the reply.
                    JsonCache.INSTANCE.save(tag, jsonArr.toString());
                    if (callback != null) {
                        Intrinsics.checkNotNullExpressionValue(jsonArr, "jsonArr");
                        callback.invoke(jsonArr);
                    }
                }
            } catch (Exception ignored) {

            }
        } else if (response.body() != null) {
            // Replies with any status other than 200 are dropped after their body is closed.
            response.body().close();
        }
    }

}
