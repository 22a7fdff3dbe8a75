package app.config.settings;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.telbezo.cdhorcts.R;

import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.appcontext.ApplicationProvider;
import app.stats.api.DeviceInfoSource;
import app.switches.ConfigFacade;

/**
 * The remote config: fetches the switch values and the app status from the config endpoint of the app's
 * server (server_url + "config"), keeps the values in the switches store, calls the callbacks of each
 * changed key and sends the broadcast {@link #prefsName}. The status is -1 until the server has answered;
 * the splash waits for 0 or 1.
 */
public final class ConfigManager {

    /** The action of the broadcast sent after an update. */
    public static final String prefsName = "app.config.settings.UPDATED";

    private static volatile int status = -1;
    private static volatile ExecutorService executor;

    private ConfigManager() {
    }

    public static int getStatus() {
        return status;
    }

    public static void setExecutor(ExecutorService executor) {
        ConfigManager.executor = executor;
    }

    /** Fetches the config on the executor (one of its own when none is set). */
    public static void startUpdate(final DeviceInfoSource config) {
        Executor run = executor;
        if (run == null) {
            run = executor = Executors.newSingleThreadExecutor();
        }
        run.execute(new Runnable() {
            @Override
            public void run() {
                update(config);
            }
        });
    }

    /** One fetch: true when the server answered and its values are stored. */
    public static boolean update(DeviceInfoSource config) {
        Application app = ApplicationProvider.getCurrentApplication();
        if (app == null) {
            return false;
        }
        String url = app.getString(R.string.server_url) + "config";
        if (config != null && config.getVersion() != null) {
            url += "?version=" + URLEncoder.encode(config.getVersion(), StandardCharsets.UTF_8);
        }
        JSONObject data;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                if (connection.getResponseCode() != 200) {
                    return false;
                }
                try (InputStream in = connection.getInputStream()) {
                    JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    if (answer.optInt("code") != 1) {
                        return false;
                    }
                    data = answer.getJSONObject("data");
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException | org.json.JSONException e) {
            return false;
        }

        SharedPreferences values = app.getSharedPreferences(ConfigFacade.STORE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = values.edit();
        List<String> changed = new ArrayList<>();
        JSONObject switches = data.optJSONObject("switches");
        if (switches != null) {
            Iterator<String> keys = switches.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String value = switches.optString(key);
                if (!value.equals(values.getString(key, null))) {
                    editor.putString(key, value);
                    changed.add(key);
                }
            }
        }
        editor.commit();
        status = data.optInt("status", status);
        for (String key : changed) {
            ConfigFacade.ACCESSOR.notifyUpdate(key);
        }
        Intent intent = new Intent(prefsName);
        intent.setPackage(app.getPackageName());
        intent.putExtra("keys", changed.toArray(new String[0]));
        app.sendBroadcast(intent);
        return true;
    }
}
