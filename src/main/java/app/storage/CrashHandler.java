/*
 * Installs a process-wide uncaught-exception handler that, on a crash, compares the time against a
 * stored previous-crash time, lets the configured plugins vote to skip or kill, then builds a
 * report, sends it in an Intent to an upload activity or a recovery service, writes report files
 * under a cache subdirectory and kills the process. install must run on the main thread; it
 * creates the single instance, whose initialize puts it (or a wrapper) in front of the previous
 * default handler and posts startup work that sets the static shouldReport flag read by a delayed
 * cache cleanup. Caught exceptions enter through reportCrash and handleException, which dispatch
 * reports without ending the process.
 */
package app.storage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.config.AppInfo;
import app.crash.CrashHandlers;
import app.upload.model.UploadTask;
import crashlog.storage.FileDeleter;
import app.strings.StringDecoder;
import app.crash.core.CrashConfig;
import app.crash.core.CrashHandler.HandlerResult;
import bolts.Continuation;
import bolts.Task;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;

/**
 * Default uncaught-exception handler. On uncaught exceptions it builds a crash report, runs the
 * plugins and hands the report to CrashUploadActivity or CrashRecoveryService.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Null until install runs on the main thread; reportCrash and rewrapDefaultHandler check for
     * null, while the background hook posted by initialize dereferences it directly.
     */
    @VisibleForTesting
    public static CrashHandler instance;
    /**
     * Set before the instance is built, so any later install call returns early even if that
     * construction failed.
     */
    public static boolean initialized = false;
    /** Epoch seconds captured when the handler is initialized. */
    public static long startTimeSeconds = -1;
    /** Uptime seconds (uptimeMillis()-based) captured when the handler is initialized. */
    public static long startUptimeSeconds = -1;
    /** Result of PrefsHelper.storeIfChanged for the current app version. */
    public static boolean shouldReport = false;

    public final Context context;
    public AppInfo config;
    public List<app.crash.core.CrashHandler> plugins;
    /**
     * The default handler in place before initialize replaced it; handleUncaught forwards repeated
     * rapid crashes to it unless it is itself a CrashHandler, which keeps the call from looping
     * back into this class.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Created in initialize; dispatchReport and the background path of handleException call it, so
     * both rely on initialize having run.
     */
    public RecoveryScheduler reporter;
    /**
     * Counts crashes that got past the plugin step in this process; only the first such rapid or
     * null crash returns EXIT, later ones are forwarded.
     */
    @VisibleForTesting
    public int crashCount = 0;

    /**
     * The plugin list is read once here; createReport, runPlugins and notifyPlugins all iterate
     * this same list.
     */
    public CrashHandler(Context context, AppInfo config) {
        this.context = context;
        this.config = config;
        this.plugins = config.getPlugins();
    }

    /**
     * Install the crash handler once. Ignored when not called on the main thread.
     */
    public static void install(AppInfo config) {
        // The thread check comes before the flag, so a call from another thread neither installs
        // nor marks the handler as installed.
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            return;
        }
        if (initialized) {
            return;
        }
        initialized = true;
        instance = new CrashHandler(config.getApplication(), config);
        instance.initialize();
    }

    /**
     * Returns true when the process name (the current one if null) is non-empty and equals a fixed name.
     */
    public static boolean matchesProcessName(@Nullable String processName) {
        // A null argument falls back to the current process name; an empty name always yields
        // false.
        if (processName == null) {
            processName = FileDeleter.getProcessName();
        }
        return !TextUtils.isEmpty(processName)
            && StringDecoder.decode("").equals(processName);
    }

    public static void ignoreError(Throwable error) {
        // intentionally empty
    }

    /**
     * Handle a caught exception (not a fatal crash).
     */
    public static void reportCrash(Throwable throwable) {
        if (instance != null) {
            instance.handleException(throwable);
        }
    }

    /**
     * Copies channel, flavor, version, version code, file name and label from the config into a
     * new task, derives the category from the package name and the upload mode, and keeps the
     * report as the task's source.
     */
    public static UploadTask buildReport(FileDeleter.UploadMode scene, ReflectUtil bundle, AppInfo config) {
        UploadTask store = new UploadTask();
        store.token = config.getChannel();
        store.mimeType = config.getBuildFlavor();
        store.category = FileDeleter.categoryOf(config.getAppPackageName(), scene);
        store.platform = config.getAppVersion();
        store.version = String.valueOf(config.getVersionCode());
        store.fileName = CrashConfig.getFileName(config);
        store.label = CrashConfig.getLabel(config);
        store.source = bundle;
        return store;
    }

    /**
     * Attaches the task under a fixed extra key, then writes the whole intent into an obtained
     * Parcel.
     */
    public static void putReportInIntent(Intent intent, FileDeleter.UploadMode scene, ReflectUtil bundle, AppInfo config) {
        UploadTask store = buildReport(scene, bundle, config);
        intent.putExtra(StringDecoder.decode(""), store);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.dataSize();
    }

    /**
     * The build id, not a process name, is what gets compared, so the current-process fallback
     * applies only when the build id is null; install runs when they differ.
     */
    public static void init(AppInfo config) {
        if (!matchesProcessName(config.getBuildId())) {
            install(config);
        }
    }

    /** Wraps the current default handler again using the installed configuration. */
    public static void rewrapDefaultHandler() {
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        // With no default handler there is nothing to wrap, so this only logs and returns.
        if (currentHandler == null) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        CrashHandler handler = instance;
        if (handler != null) {
            AppInfo config = handler.config;
            if (config != null) {
                // The handler's class name is logged, then the current handler is wrapped with the
                // installed config and set as the new default.
                String name = currentHandler.getClass().getName();
                boolean matches = name.contains(StringDecoder.decode(""));
                String tag = StringDecoder.decode("");
                String prefix;
                if (matches) {
                    prefix = "";
                } else {
                    prefix = "";
                }
                Log.w(tag, StringDecoder.decode(prefix) + name);
                Thread.setDefaultUncaughtExceptionHandler(CrashHandlers.withConfig(currentHandler, config));
                return;
            }
        }
        // Reached when there is no instance or it has no config; outside the matching process this
        // throws AssertionError, inside it only logs.
        Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
        if (!matchesProcessName((String) null)) {
            throw new AssertionError(StringDecoder.decode(""));
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        Log.e(StringDecoder.decode(""), thread != null ? StringDecoder.decode("") + thread.getId() : StringDecoder.decode(""), throwable);

        // EXIT is the fallback, so if handleUncaught throws, the process is killed at once; with
        // logging enabled the process name and the failing class name are forwarded first, and
        // errors there are swallowed.
        HandlerResult result = HandlerResult.EXIT;
        try {
            result = handleUncaught(thread, throwable);
        } catch (Throwable t) {
            if (config.isLogEnabled()) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    bundle.putString(StringDecoder.decode(""), FileDeleter.getProcessName());
                    bundle.putString(StringDecoder.decode(""), t.getClass().getName());
                    BundleForwarder.forwardBundle(67247477, bundle);
                } catch (Throwable ignored) {
                }
            }
        }

        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        // CONTINUE waits 3000 ms after dispatchReport started the activity or service and then
        // kills; EXIT kills at once; SKIP and any other value return without killing.
        switch (result) {
            case EXIT:
                break;
            case CONTINUE:
                try {
                    Thread.sleep(3000);
                } catch (Throwable ignored) {
                }
                break;
            default:
                return;
        }
        Process.killProcess(Process.myPid());
    }

    @VisibleForTesting
    public HandlerResult handleUncaught(Thread thread, Throwable throwable) {
        // The current time is stored before the difference is taken, so the next crash compares
        // against this one. Example: previous crash at 1,000,000 ms and now 1,008,000 gives 8,000
        // ms, which is at most 10,000, so the crash is rapid; with no stored time the default 0
        // makes the gap huge and not rapid.
        long now = System.currentTimeMillis();
        long lastCrashTime = PrefsHelper.getLongPref(context, StringDecoder.decode(""), 0L);
        PrefsHelper.commitLong(context, now);
        long timeDiff = now - lastCrashTime;
        boolean rapidCrash = timeDiff <= 10000;
        recordCrashEvent(timeDiff, rapidCrash);

        // Run plugins
        HandlerResult pluginResult = runPlugins(thread, throwable);
        // A plugin SKIP returns before crashCount is raised; a plugin EXIT never reaches here
        // because runPlugins kills the process itself.
        if (pluginResult == HandlerResult.SKIP) {
            return HandlerResult.SKIP;
        }

        crashCount++;
        // For a null throwable or a rapid crash no report is built: if this is the first counted
        // crash, EXIT lets uncaughtException kill the process; otherwise the previous handler gets
        // it. Non-rapid crashes also raise crashCount, so a rapid crash after an earlier reported
        // one in the same process is forwarded.
        if (throwable == null || rapidCrash) {
            if (crashCount == 1) {
                return HandlerResult.EXIT;
            } else if (defaultHandler != null && !(defaultHandler instanceof CrashHandler)) {
                defaultHandler.uncaughtException(thread, throwable);
            }
            return HandlerResult.SKIP;
        }

        // Normal crash handling
        ReflectUtil store = createReport(thread, throwable);
        dispatchReport(store, FileDeleter.UploadMode.CRASH);
        saveReportFiles(store);
        notifyPlugins();
        return HandlerResult.CONTINUE;
    }

    /**
     * Reflectively calls an optional static hook with the private directory and the process name.
     * A missing class is ignored silently.
     */
    public final void invokeOptionalHook() {
        try {
            Class<?> cls = Class.forName(StringDecoder.decode(""));
            // Looks up a method taking Context and two Strings by decoded names and passes the
            // class as receiver, which a static method ignores; any failure other than a missing
            // class goes to ignoreError, which does nothing.
            cls.getDeclaredMethod(StringDecoder.decode(""),
                    Context.class, String.class, String.class)
                .invoke(cls, context, CacheDirs.getPrivateDir(context).getAbsolutePath(), FileDeleter.getProcessName());
        } catch (ClassNotFoundException e) {
            // Optional class absent, nothing to do.
        } catch (Throwable t) {
            ignoreError(t);
        }
    }

    @VisibleForTesting
    public void recordCrashEvent(long timeDiff, boolean rapidCrash) {
        // The counter key is per process name; a rapid crash adds one, any other crash resets it
        // to 0.
        String processName = FileDeleter.getProcessName();
        String key = StringDecoder.decode("") + processName;
        int count = PrefsHelper.getIntPref(context, key, 0);
        int newCount = rapidCrash ? count + 1 : 0;
        PrefsHelper.setIntPref(context, key, newCount);
        // Forwarding stops once the counter passes 10: starting from 0, rapid crashes 1 to 10 are
        // forwarded and the 11th is not, until a non-rapid crash resets the count to 0, which is
        // forwarded.
        if (newCount <= 10) {
            try {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), processName);
                bundle.putLong(StringDecoder.decode(""), timeDiff);
                BundleForwarder.forwardBundle(67301749, bundle);
            } catch (Throwable ignored) {
            }
        }
    }

    public final void handleException(final Throwable throwable) {
        // The throwable must be non-null. Classes whose name starts with a fixed prefix are
        // reported synchronously on the calling thread in INTERNAL mode; others are reported only
        // when PrefsHelper.isSupported allows.
        String className = throwable.getClass().getName();
        if (className.startsWith(StringDecoder.decode(""))) {
            ReflectUtil store = createReport(Thread.currentThread(), throwable);
            dispatchReport(store, FileDeleter.UploadMode.INTERNAL);
        } else {
            if (!PrefsHelper.isSupported(this.context)) {
                return;
            }
            // The report is built on a bolts background thread with no thread attached, sent in
            // BACKGROUND mode, which always takes the service path in dispatchReport, and a check
            // is scheduled after 20,000 ms.
            Task.callInBackground(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    ReflectUtil store = createReport(null, throwable);
                    dispatchReport(store, FileDeleter.UploadMode.BACKGROUND);
                    CrashHandler.this.reporter.scheduleCheck(20000);
                    return null;
                }
            });
        }
    }

    public final void saveReportFiles(ReflectUtil store) {
        try {
            String dirName = store.getDirectory().getName();
            // The directory reuses the name of the report's own directory under
            // CacheDirs.getSubDir; if it is missing and cannot be created, nothing is written.
            File dir = new File(CacheDirs.getSubDir(context, true), dirName);
            if (!dir.exists() && !dir.mkdir()) {
                return;
            }
            try {
                // The optional file is copied only when present, and its failure is swallowed
                // separately so the main bytes below are still written.
                byte[] fileBytes = store.getMemoryStore().getFile(StringDecoder.decode(""));
                if (fileBytes != null) {
                    FileDeleter.writeBytes(fileBytes, new File(dir, StringDecoder.decode("")));
                }
            } catch (Throwable ignored) {
            }
            // The cast requires the memory store to be a ReflectUtil.MemoryStore; otherwise the
            // ClassCastException lands in the outer catch and nothing more is written.
            FileDeleter.writeBytes(((ReflectUtil.MemoryStore) store.getMemoryStore()).toBytes(), new File(dir, StringDecoder.decode("")));
        } catch (Throwable ignored) {
        }
    }

    public final void dispatchReport(ReflectUtil store, FileDeleter.UploadMode scene) {
        Intent intent;
        // Debuggable builds open the upload activity for every mode except BACKGROUND; NEW_TASK is
        // needed because the context passed by install is the Application, not an activity.
        if (config.isDebuggable() && scene != FileDeleter.UploadMode.BACKGROUND) {
            intent = new Intent(this.context, CrashUploadActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            putReportInIntent(intent, scene, store, config);
            try {
                this.context.startActivity(intent);
            } catch (Throwable ignored) {
                return;
            }
        } else {
            intent = new Intent(this.context, CrashRecoveryService.class);
            putReportInIntent(intent, scene, store, config);
            try {
                this.context.startService(intent);
            } catch (Throwable ignored) {
                return;
            }
        }
        // A failed start returns earlier, so markChecked runs only after startActivity or
        // startService returned normally.
        try {
            this.reporter.markChecked();
        } catch (Throwable t) {
        }
    }

    @VisibleForTesting
    public ReflectUtil createReport(Thread thread, Throwable throwable) {
        ReflectUtil store = CrashReportFactory.create(context, throwable);
        // Each plugin may add to the report; an exception from one is swallowed so the remaining
        // plugins still run.
        for (app.crash.core.CrashHandler plugin : plugins) {
            try {
                plugin.onCrash(store, thread, throwable);
            } catch (Throwable ignored) {
            }
        }
        return store;
    }

    public final void initialize() {
        // Integer division truncates both clocks to whole seconds.
        startTimeSeconds = System.currentTimeMillis() / 1000;
        startUptimeSeconds = SystemClock.uptimeMillis() / 1000;

        // Install this handler as the default
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(
            config.isParserEnabled() ? CrashHandlers.withConfig(this, config) : this);

        this.reporter = new RecoveryScheduler(context, config);

        // Post initialization tasks to main handler
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int versionCode = config.getVersionCode();
                // A false result schedules a check after 5000 ms; a true result stores the current
                // time instead.
                shouldReport = PrefsHelper.storeIfChanged(context, config.getAppVersion(), versionCode);
                if (!CrashHandler.shouldReport) {
                    CrashHandler.this.reporter.scheduleCheck(5000);
                } else {
                    PrefsHelper.commitLongValue(context, System.currentTimeMillis());
                }
                Task.callInBackground(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        CrashHandler.instance.invokeOptionalHook();
                        return null;
                    }
                });
                // Thirty seconds later expired files are cleared, and all caches too when
                // shouldReport is true; errors are ignored.
                Task.delay(TimeUnit.SECONDS.toMillis(30)).continueWith(new Continuation<Void, Void>() {
                    @Override
                    public Void then(Task<Void> task) {
                        try {
                            CacheDirs.clearExpiredFiles(context);
                            if (CrashHandler.shouldReport) {
                                CacheDirs.clearAllCaches(context);
                            }
                        } catch (Throwable ignored) {
                        }
                        return null;
                    }
                });
            }
        });
    }

    public final HandlerResult runPlugins(Thread thread, Throwable throwable) {
        boolean shouldExit = false;
        boolean shouldSkip = false;
        // Every plugin is asked even after one returns EXIT, and a plugin that throws counts as
        // CONTINUE.
        for (app.crash.core.CrashHandler plugin : plugins) {
            HandlerResult result = HandlerResult.CONTINUE;
            try {
                result = plugin.handleException(thread, throwable);
            } catch (Throwable ignored) {
            }
            switch (result) {
                case EXIT:
                    shouldExit = true;
                    break;
                case SKIP:
                    shouldSkip = true;
                    break;
            }
        }
        // Any EXIT kills the process after the loop, before SKIP is considered; otherwise any SKIP
        // wins, so [CONTINUE, SKIP, CONTINUE] gives SKIP.
        if (shouldExit) {
            Process.killProcess(Process.myPid());
        }
        return shouldSkip ? HandlerResult.SKIP : HandlerResult.CONTINUE;
    }

    public final void notifyPlugins() {
        // Each plugin is asked to finish its current activity; a failure in one does not stop the
        // others.
        for (app.crash.core.CrashHandler plugin : plugins) {
            try {
                plugin.finishCurrentActivity();
            } catch (Throwable ignored) {
            }
        }
    }
}
