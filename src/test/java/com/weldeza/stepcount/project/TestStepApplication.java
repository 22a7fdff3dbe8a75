package com.weldeza.stepcount.project;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didiglobal.booster.instrument.ShadowExecutors;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.robolectric.TestLifecycleApplication;

import app.appcontext.ApplicationProvider;
import app.config.settings.ConfigManager;
import app.monitor.BackgroundMonitor;
import app.scheduler.StartupManager;
import app.stepcount.service.StepCountManager;
import app.storage.CrashHandler;
import app.storage.mmkv.KvStore;
import standin.server.StandInServer;

/**
 * Robolectric starts this in place of the manifest's StepApplication (its rule for a "Test" class beside the
 * manifest's Application), so that every test starts the program as a new process does. Robolectric keeps the
 * program's classes, and so their static fields, from one test to the next: this puts back the per-process state
 * the start and the tests read, runs the work the start posted to the main thread before the test opens a screen,
 * and when the test ends stops the background monitor's thread and waits for the start's config fetch, before
 * either can fail into a later test's crash handler, and stops the stand-in server.
 */
public class TestStepApplication extends StepApplication implements TestLifecycleApplication {

    public TestStepApplication() {
        CrashHandler.instance = null;
        CrashHandler.initialized = false;
        CrashHandler.shouldReport = false;
        KvStore.kv = null;
        BackgroundMonitor.INSTANCE = new BackgroundMonitor();
        StepCountManager.baseSteps = 0;
        StepCountManager.interval = 1800000L;
        StepCountManager.stepCounterService = null;
        StepCountManager.isServiceStarted = false;
        // last: the set-up code of the classes above may already ask it for the app
        ApplicationProvider.application = null;
    }

    @Override
    public void beforeTest(Method method) {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        if (BackgroundMonitor.INSTANCE.handler != null) {
            BackgroundMonitor.INSTANCE.handler.getLooper().quit();
        }
        // let the start's config fetch end, refuse any later task, and give the next start an executor of its own
        awaitStartConfigFetch();
        ExecutorService startTasks = StartupManager.instance.executor;
        startTasks.shutdown();
        try {
            startTasks.awaitTermination(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        StartupManager.instance.executor = ShadowExecutors.newSingleThreadExecutor("");
        ConfigManager.setExecutor(null);
        // a test in another sandbox (another copy of the classes) starts one of its own on the same port
        StandInServer.stop();
    }

    /**
     * Waits until the start has handed its config fetch to StartupManager's executor (half a second after it
     * began: loadInBackground) and the fetch has ended.
     */
    public static void awaitStartConfigFetch() {
        ExecutorService startTasks = StartupManager.instance.executor;
        try {
            Field handedOver = ConfigManager.class.getDeclaredField("executor");
            handedOver.setAccessible(true);
            long end = System.currentTimeMillis() + 5000;
            while (handedOver.get(null) != startTasks && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            startTasks.submit(() -> { }).get(10, TimeUnit.SECONDS);
        } catch (ReflectiveOperationException | InterruptedException | ExecutionException | TimeoutException e) {
            throw new AssertionError(e);
        }
    }
}
