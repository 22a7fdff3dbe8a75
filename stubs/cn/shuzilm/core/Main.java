/*
 * Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core.Main, not served; its real work is native and
 * talks to the maker's server). Plain: a random id made once per install and kept in the app's
 * preferences is the query id; data and config values are kept in memory; events are answered with the id.
 */
package cn.shuzilm.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Main {

    private static final Map<String, String> VALUES = new HashMap<>();
    private static Context appContext;

    private Main() {
    }

    public static synchronized void init(Context context, String key) {
        appContext = context.getApplicationContext();
    }

    public static synchronized void setConfig(String key, String value) {
        VALUES.put("config." + key, value);
    }

    public static synchronized int setData(String key, String value) {
        VALUES.put("data." + key, value);
        return 0;
    }

    public static synchronized String getQueryID(Context context, String store, String extra) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("shuzilm_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return id;
    }

    public static Map<String, String> getQueryID(Context context, String store, String extra, int type, Listener listener) {
        String id = getQueryID(context, store, extra);
        if (listener != null) {
            listener.handler(id);
        }
        Map<String, String> answer = new HashMap<>();
        answer.put("id", id);
        return answer;
    }

    public static Map<String, String> onEvent(Context context, String store, String event, String data, int type, Listener listener) {
        return getQueryID(context, store, event, type, listener);
    }
}
