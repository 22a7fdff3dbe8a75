package app.download.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The network a download may use. */
public class NetworkMonitor {

    public final Context context;

    public NetworkMonitor(Context context) {
        this.context = context.getApplicationContext();
    }

    /** The active network, or null when there is none. */
    public NetworkInfo getNetworkInfo(int networkType) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
