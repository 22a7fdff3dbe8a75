package app.charging;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Station searches on the station server. Answers (the "data" arrays) are kept by request URL;
 * search answers from them when it can, request always asks the server. Callbacks run on the main
 * thread, since the callers touch their views in them.
 */
public final class JsonCache {
    public static final JsonCache INSTANCE = new JsonCache();

    private final Map<String, String> saved = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;

    public synchronized void prepare() {
        if (client == null) {
            client = new OkHttpClient();
        }
    }

    public synchronized void save(String tag, String json) {
        saved.put(tag, json);
    }

    public void search(String url, String city, Function1<? super JSONArray, Unit> callback) {
        String json;
        synchronized (this) {
            json = saved.get(RequestRegistry.buildCityUrl(url, city));
        }
        if (json != null) {
            try {
                callback.invoke(new JSONArray(json));
                return;
            } catch (JSONException ignored) {
            }
        }
        request(url, city, callback);
    }

    public void request(String url, String city, Function1<? super JSONArray, Unit> callback) {
        prepare();
        String cityUrl = RequestRegistry.buildCityUrl(url, city);
        client.newCall(new Request.Builder().url(cityUrl).build()).enqueue(new JsonArrayCallback(cityUrl, jsonArray -> {
            mainHandler.post(() -> callback.invoke(jsonArray));
            return Unit.INSTANCE;
        }));
    }
}
