package app.config.core;

import android.content.Context;

import com.telbezo.cdhorcts.R;

/** The address of the program's server: the one setting server_url (res/values/settings.xml). */
public final class ServerConfig {

    private static volatile ServerConfig instance;

    private final String serverHost;

    private ServerConfig(Context context) {
        serverHost = context.getString(R.string.server_url);
    }

    public static ServerConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (ServerConfig.class) {
                if (instance == null) {
                    instance = new ServerConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public String getServerHost() {
        return serverHost;
    }
}
