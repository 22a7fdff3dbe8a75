package app.base.core.plugin;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.device.AppContext;
import app.device.check.NativeLibLoader;

/**
 * What the host hands to the app's parts: the patch loader, collectors run late, the settings reader and
 * the native library load listener.
 */
public class LoaderProvider {

    /** The loaded patch. */
    public interface Loader {
        String getKey();
    }

    /** Adds values when StatsManager collects its bundle. */
    public interface DelayedCollector {
        void collect(Bundle bundle, Context context);
    }

    /** Reads the program's settings. */
    public interface MainLooperHolder {
        String readString(String key, String value);

        String readStringWithDefault(String key, String value, String defValue);

        void loadAsync(AppContext.Callback callback, String... keys);
    }

    public static volatile Loader loader;
    public static final List<DelayedCollector> collectors = new CopyOnWriteArrayList<DelayedCollector>();
    public static volatile MainLooperHolder holder;
    public static volatile NativeLibLoader.LoadListener loadListener;

    public static Loader getLoader() {
        return loader;
    }

    public static List<DelayedCollector> getCollectors() {
        return collectors;
    }

    public static void setHolder(MainLooperHolder h) {
        holder = h;
    }

    public static NativeLibLoader.LoadListener getLoadListener() {
        return loadListener;
    }
}
