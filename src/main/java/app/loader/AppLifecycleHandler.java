package app.loader;

import android.app.Application;
import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;

import app.loader.hooks.ApplicationHooks;
import app.storage.PrefsHelper;
import app.storage.mmkv.KvStore;

/** The application's own start steps: the key-value store first, then the background parts. */
public final class AppLifecycleHandler implements ApplicationHooks {

    public static final AppLifecycleHandler INSTANCE = new AppLifecycleHandler();

    private AppLifecycleHandler() {
    }

    @Override
    public void onBaseContextAttached(Context base, Application application, ApplicationLike applicationLike) {
        KvStore.companion.init(application);
    }

    @Override
    public void onCreate(Application application, Application hostApplication, ApplicationLike applicationLike) {
        PrefsHelper.incrementLaunchCount(application);
    }
}
