package app.analytics.sdk.collector;

import android.os.Bundle;

/** Adds its values to the bundle that StatsManager collects. */
public interface Collector {
    void collect(Bundle bundle);
}
