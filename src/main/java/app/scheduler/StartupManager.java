package app.scheduler;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.bun.mittmdid.help.MiitHelper;

import app.boot.Bootstrap;
import app.context.AppContext;
import app.device.ListCache;
import app.device.check.EmulatorDetector;
import app.device.check.OaidServiceConnection;
import app.device.check.PrefsStore;
import app.device.check.SimOperatorInfo;
import app.device.check.SystemInfoReader;
import app.analytics.EventReporter;
import app.config.settings.ConfigManager;
import app.config.settings.JobChecker;
import app.migration.AppStorage;
import app.brirelor.impl.ShuMUtils;
import app.stats.api.DeviceIdProvider;
import app.stats.api.DeviceInfoSource;
import app.strings.StringDecoder;
import app.sync.core.ConfigSync;
import bolts.Continuation;
import bolts.Task;
import network.probe.NetworkUtils;
import oaid.fetch.OaidFetchTask;
import oaid.fetch.OaidStartup;

public class StartupManager {
    public static final StartupManager instance = new StartupManager();

    public ExecutorService executor;
    public boolean started;
    public DeviceInfoSource config;
    public List<PrefsListenerBase> tasks;
    public ChannelReader listener;
    public final Class<?>[] taskClasses;

    public static long lastBroadcastTime = 0;

    public StartupManager() {
        this.executor = ShadowExecutors.newSingleThreadExecutor(StringDecoder.decode(""));
        this.started = false;
        this.tasks = new ArrayList<PrefsListenerBase>();
        if (AppContext.isDebugBuild()) {
            this.taskClasses = (Class<?>[])new Class[] { ReflectUtil.class, PrefsDeviceTask.class, PrefsListTask.class };
        }
        else {
            this.taskClasses = (Class<?>[])new Class[] { PrefsDeviceTask.class,
                    PrefsListTask.class };
        }
    }

    public static StartupManager start() {
        return instance;
    }

    public static DeviceInfoSource getConfig(StartupManager manager) {
        return manager.config;
    }

    public static ExecutorService getExecutor(StartupManager manager) {
        return manager.executor;
    }

    public DeviceInfoSource onStart() {
        return instance.config;
    }

    public void notifyListener( final String action ) {
        ChannelReader listener = this.listener;
        if (listener != null) {
            listener.dispatchAction(action);
        }
    }

    public void runTaskAsync(final String imei, final boolean flag) {
        this.executor.execute( new OaidFetchTask(imei, flag));
    }

    public static void dispatchMessage( final String json) {
        final StartupManager manager = instance;
        // Without a listener yet, wait a moment before broadcasting
        if (manager.listener == null) {
            Task.delay( 3000L).continueWith( new Continuation<Void, Object>(){
                @Override
                public Object then(Task<Void> task) {
                    StartupManager.broadcastMessage(json);
                    return null;
                }
            });
        }
        else {
            saveAndBroadcast(json);
        }
    }

    public void startWithConfig( DeviceInfoSource config) {
        synchronized (this) {
            if (this.started) {
                return;
            }
            this.config = config;
            this.started = true;
        }

        Continuation<Void, Object> cd = new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> backgroundExecutor) {
                if (AppContext.isEnabled() && config instanceof DeviceIdProvider) {
                    ((DeviceIdProvider) config).recordError();
                }
                return null;
            }
        };
        Task.call(new Callable() {
            @Override
            public Object call() {
                Context context = AppContext.getContext();
                if (!PrefsStore.isRestrictedDevice()) {
                    new OaidServiceConnection(context).loadIds();
                }

                JobChecker.check(context);
                if (getConfig(StartupManager.this).needsOaid() && Build.VERSION.SDK_INT >= 26) {
                    MiitHelper.getOAID();
                }

                if (getConfig(StartupManager.this).isOaidSupported()) {
                    ListCache.fetchItems();
                }

                if (getConfig(StartupManager.this).needsNetworkInfo()) {
                    NetworkUtils.listMacAddresses();
                    SimOperatorInfo.getNetworkOperatorCode(context);
                    SimOperatorInfo.getSimOperatorCode(context);
                }

                Bootstrap.init(context);
                return true;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(cd, Task.UI_THREAD_EXECUTOR);
        if (AppContext.isEnabled()) {
            this.executor.execute(new OaidStartup());
        }

        ConfigSync.apply(this.config.isLimited(), this.config.isSupported2(), this.config.getVersion());
    }

    public void loadInBackground() {
        this.stop();
        Task.delay(500L).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> backgroundExecutor) {
                ConfigProvider.refresh();
                ConfigManager.setExecutor(getExecutor(StartupManager.this));
                ConfigManager.startUpdate(getConfig(StartupManager.this));
                StartupManager.this.isReady();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    public final void stop() {
        if (AppContext.isInitialized() && !AppContext.isSkipped()) {
            return;
        }
        this.listener = new ChannelReader();
    }

    public synchronized void isReady() {
        int i;
        for(i = this.tasks.size() - 1; i > 0; --i) {
            this.tasks.remove(i).stop();
        }

        for(i = 0; i < this.taskClasses.length; ++i) {
            Class cls = this.taskClasses[i];
            if (!cls.getName().equals(PrefsListTask.class.getName()) || this.onStart().isOaidSupported()) {
                try {
                    this.tasks.add((PrefsListenerBase)cls.newInstance());
                } catch (Exception e) {
                }
            }
        }

        for (PrefsListenerBase task : this.tasks) {
            task.start();
        }

    }

    public void getPrefsName() {
        if (!AppContext.isForced()) {
            AppStorage.putLong(StringDecoder.decode(""), 1L);
        }

        EmulatorDetector.detect(AppContext.getContext());
        Task.call(new Callable() {
            @Override
            public Object call() {
                AppStorage.putLong(StringDecoder.decode(""), 1L);
                SystemInfoReader.getAndroidId(AppContext.getContext());
                DeviceInfoSource settings = StartupManager.start().onStart();
                if (settings.isTrackingEnabled()) {
                    ShuMUtils.init(AppContext.getContext(), AppContext.getAppKey(), AppContext.getAppSecret());
                }

                if (settings.needsOaid() && Build.VERSION.SDK_INT >= 26) {
                    MiitHelper.getOAID();
                }

                if (settings.needsNetworkInfo()) {
                    NetworkUtils.listMacAddresses();
                    SimOperatorInfo.getNetworkOperatorCode(AppContext.getContext());
                    SimOperatorInfo.getSimOperatorCode(AppContext.getContext());
                }

                if (settings.isOaidSupported()) {
                    ListCache.fetchItems();
                }

                return true;
            }
        }, Task.BACKGROUND_EXECUTOR);
        Task.delay(700L).continueWith(new Continuation<Void, Object>() {
            @Override
            public Object then(Task<Void> backgroundExecutor) {
                StartupManager.this.isReady();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    public static void unregisterListener() {
        long storedValue = AppStorage.getLong(StringDecoder.decode(""), 0L);
        if (storedValue <= 0L) {
            Context context = AppContext.getContext();
            Intent intent = new Intent( StringDecoder.decode(""));
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        }
    }

    public static void registerListener() {
        if (AppContext.isInitialized()) {
            long savedTime = AppContext.getSavedTime();
            boolean matches = true;
            if (savedTime != 0L && AppContext.getCurrentTime() != savedTime) {
                matches = false;
            }

            if (!matches) {
                return;
            }
        }

        long state = AppStorage.getLong(StringDecoder.decode(""), 0L);
        if (state == 2L) {
            return;
        }

        // Skip if a broadcast went out within the last two seconds
        long elapsed = System.currentTimeMillis() - lastBroadcastTime;
        if (elapsed > 0L && elapsed <= TimeUnit.SECONDS.toMillis(2L)) {
            return;
        }
        lastBroadcastTime = System.currentTimeMillis();

        Context context = AppContext.getContext();
        Intent intent = new Intent( StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);

    }

    public static void broadcastMessage( final String json) {
        saveAndBroadcast(json);
    }

    public static void saveAndBroadcast( final String json) {
        Context ctx = AppContext.getContext();
        EventReporter.reportScreen(ctx, json);
        Intent intent = new Intent( StringDecoder.decode(""));
        intent.putExtra( StringDecoder.decode(""), json);
        intent.setPackage(ctx.getPackageName());
        ctx.sendBroadcast(intent);
    }
}
