package stats.keys;

import android.content.Intent;
import android.net.ConnectivityManager;

/** The broadcasts that StatsManager's receiver takes: screen on, screen off, connectivity change. */
public class ActionKeys {
    public static final String primaryKey = Intent.ACTION_SCREEN_ON;
    public static final String secondaryKey = Intent.ACTION_SCREEN_OFF;
    public static final String tertiaryKey = ConnectivityManager.CONNECTIVITY_ACTION;
}
