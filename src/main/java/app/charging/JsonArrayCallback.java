package app.charging;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import ue7ue7ue7ueeuc6ueeud6.ue7uc6ue7uc6ue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6uc6ueeue7.ueeue7_2;
import ue7ue7ue7ueeuc6ueeud6.ue7u131ud6.ueeud6ud6ue7uc6ud6uc6ue7.ud6ue7uc6uc6_2;

/**
 * Reports only an HTTP 200 reply whose JSON "code" is 0 or missing (optInt gives 0). Its "data"
 * array is stored under the tag, then passed on.
 */
public final class JsonArrayCallback implements Callback {
    /**
     * 缓存标识
     */

    public final String tag;
    /**
     * jsonArray 回调
     */
    public final ueeue7_2<JSONArray, ue7uc6ue7uc6ue7_2> callback;

    public JsonArrayCallback(String tag, ueeue7_2<? super JSONArray, ue7uc6ue7uc6ue7_2> callback) {
        this.tag = tag;
        this.callback = (ueeue7_2<JSONArray, ue7uc6ue7uc6ue7_2>) callback;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Failures are dropped: nothing is cached and the callback is never told.
        ud6ue7uc6uc6_2.îÖÆîç(call, "call");
        ud6ue7uc6uc6_2.îÖÆîç(e, "e");
    }

    @Override
    public void onResponse(Call call, Response response) {
        ud6ue7uc6uc6_2.îÖÆîç(call, "call");
        if (response == null) return;
        if (response.code() == 200) {
            // Any parse or read error is swallowed, leaving the cache and the callback untouched.
            try {
                JSONObject json;
                JSONArray jsonArr;
                String jsonString = response.body() == null ? "" : response.body().string();
                if (TextUtils.isEmpty(jsonString)) return;
                json = new JSONObject(jsonString);
                if (json.optInt("code") == 0) {
                    jsonArr = json.optJSONArray("data");
                    // The cache is written before the callback runs, so it is updated even when no
                    // callback was given.
                    JsonCache.INSTANCE.save(tag, jsonArr.toString());
                    if (callback != null) {
                        ud6ue7uc6uc6_2.Æî(jsonArr, "jsonArr");
                        callback.invoke(jsonArr);
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

}
