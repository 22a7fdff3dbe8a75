package app.loader;

import android.app.Application;
import android.content.Context;

import com.tencent.tinker.entry.ApplicationLike;

import app.crash2.CrashReporter;
import app.loader.hooks.ApplicationHooks;
import app.monitor.BackgroundMonitor;
import app.paste.api.PasteSdk;
import app.scheduler.DeviceInfoConfig;
import app.scheduler.StartupManager;
import app.storage.mmkv.KvStore;
import app.usage.session.SessionTracker;

/** The application's own start steps: crash handling and the key-value store first, then the background parts. */
public final class AppLifecycleHandler implements ApplicationHooks {

    public static final AppLifecycleHandler INSTANCE = new AppLifecycleHandler();

    private AppLifecycleHandler() {
    }

    @Override
    public void onBaseContextAttached(Context base, Application application, ApplicationLike applicationLike) {
        // the app's own crash handler (reports to the crash server), then the remote crash service
        CrashReporter.reporter.initDebug(application, PasteSdk.instance.getAppId());
        CrashReporter.reporter.init(application, PasteSdk.instance.getAppId());
        KvStore.companion.init(application);
    }

    @Override
    public void onCreate(Application application, Application hostApplication, ApplicationLike applicationLike) {
        // the check 60 s after the app went to the background
        BackgroundMonitor.init();
        BackgroundMonitor.registerLifecycle();
        // the start-up tasks: device values (OAID, MACs, SIM codes), config sync, the tasks' config fetch
        StartupManager.start().startWithConfig(new DeviceInfoConfig());
        StartupManager.start().loadInBackground();
        // sessions: launch, new day, new session after five minutes in the background
        SessionTracker.register(application);
    }
}
