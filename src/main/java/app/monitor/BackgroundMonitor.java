/*
 * Counts started activities through the lifecycle callbacks and, once none are started and a check
 * is pending, posts a delayed message on its own handler thread. When that message fires and still
 * no activity is started, it broadcasts a check intent limited to the app's package. init must run
 * first: it builds the handler thread and registers the receiver, and scheduleCheck does nothing
 * while the handler is null. Received broadcasts mark a check as pending and then either schedule
 * it or run PatchInfoReader.check on a new thread. Other actions, and every tenth stop, flush
 * EventTracker.
 */
package app.monitor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import app.strings.StringDecoder;
import app.runtime.core.AppContext;
import app.stats.core.EventTracker;
import app.stats.core.MonitorConfig;

/**
 * Counts started activities and, once the app is in the background, schedules a delayed check broadcast.
 */
@SuppressLint("LongLogTag")
public final class BackgroundMonitor extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {

    /**
     * init, registerSelf and registerLifecycle all register this one instance, so every callback
     * updates the same counts and handler.
     */
    public static BackgroundMonitor INSTANCE = new BackgroundMonitor();

    /**
     * Code of the single delayed message that scheduleCheck replaces and CheckHandler handles.
     */
    private static final int MSG_CHECK_PATCH = 16;

    /**
     * Set by either check action; scheduleCheck posts nothing until it is true.
     */
    public boolean checkPending;

    /**
     * Activities started but not yet stopped; zero means the app is treated as being in the
     * background.
     */
    public transient int startedCount;
    public int stopCount;

    /**
     * Null until init runs, and until then scheduleCheck posts nothing.
     */
    public Handler handler;

    public Runnable startTask = new Runnable() {
        @Override
        public void run() {
            PatchInfoReader.check();
        }
    };

    public static void init() {
        BackgroundMonitor monitor = INSTANCE;
        ShadowHandlerThread thread = new ShadowHandlerThread(StringDecoder.decode(""),
                StringDecoder.decode(""));
        ShadowThread.setThreadName(thread, StringDecoder.decode(""));
        thread.start();
        // getLooper is called after start, so the handler is bound to the new thread and delayed
        // checks run off the main thread.
        monitor.handler = monitor.new CheckHandler(thread.getLooper());
        IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        filter.addAction(StringDecoder.decode(""));
        // The receiver is registered only after the handler is set, so a broadcast that arrives
        // early can already schedule a check.
        AppContext.getContext().registerReceiver(INSTANCE, filter);
    }

    /**
     * Registers this receiver for its action, and for one more action when checks are enabled.
     */
    public static void registerSelf() {
        // The extra action is registered only while checks are enabled; the second action is
        // registered in either case.
        if (AppContext.isCheckEnabled()) {
            final IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            AppContext.getContext().registerReceiver(INSTANCE, filter);
        }
        final IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
        AppContext.getContext().registerReceiver(INSTANCE, filter);
    }

    public static void registerLifecycle() {
        Application application = AppContext.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(INSTANCE);
        }
    }

    public static void sendResetBroadcast() {
        Context context = AppContext.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendCheckBroadcast() {
        Context context = AppContext.getContext();
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static int getStartedCount(BackgroundMonitor monitor) {
        return monitor.startedCount;
    }

    @Override
    public void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull final Activity activity) {
        this.startedCount++;
    }

    @Override
    public void onActivityStopped(@NonNull final Activity activity) {
        // The count is decremented, then clamped so an unmatched stop cannot push it below zero: 0
        // becomes -1 and is stored as 0.
        this.startedCount = Math.max(--this.startedCount, 0);
        this.stopCount++;
        if (!MonitorConfig.isEnabled()) {
            return;
        }
        // The tracker is flushed when stopCount reaches 10, 20, 30 and so on, that is on every
        // tenth stop while MonitorConfig is enabled.
        if (this.stopCount % 10 == 0) {
            EventTracker.getInstance().flush();
        }
        if (AppContext.isCheckEnabled()) {
            scheduleCheck();
        }
    }

    @Override
    public void onActivityResumed(@NonNull final Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull final Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull final Activity activity) {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (StringDecoder.decode("").equals(action)) {
            this.checkPending = true;
            scheduleCheck();
        } else if (StringDecoder.decode("").equals(action)) {
            this.checkPending = true;
            // The check runs at once on its own thread only when no activity is started; otherwise
            // the pending flag waits until a later stop calls scheduleCheck.
            if (1 != 0 && this.startedCount <= 0) {
                Thread thread = new ShadowThread(this.startTask, StringDecoder.decode(""));
                ShadowThread.setThreadName(thread, StringDecoder.decode(""));
                thread.start();
            }
        } else {
            // Any other action, such as the one registered by registerSelf, only flushes the
            // tracker.
            EventTracker.getInstance().flush();
        }
    }

    public final void scheduleCheck() {
        if (this.checkPending && this.startedCount <= 0) {
            if (this.handler != null) {
                // Earlier messages are removed first, so at most one check is pending and each
                // call restarts the 60000 ms delay.
                this.handler.removeMessages(MSG_CHECK_PATCH);
                this.handler.sendEmptyMessageDelayed(MSG_CHECK_PATCH, 60000L);
            }
        }
    }

    public final class CheckHandler extends Handler {
        public CheckHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The count is read again when the message fires, because an activity may have started
            // during the minute of delay.
            if (getStartedCount(BackgroundMonitor.this) > 0) {
                return;
            }
            sendCheckBroadcast();
        }
    }
}
