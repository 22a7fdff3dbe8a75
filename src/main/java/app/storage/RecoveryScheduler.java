package app.storage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.VisibleForTesting;

import app.strings.StringDecoder;
import app.config.AppInfo;
import crashlog.storage.FileDeleter;

import org.crashrecovery.service.CrashRecoveryService;

import java.io.File;
import java.util.List;

/**
 * Schedules to recovery service when there are reports to send.
 */
public class RecoveryScheduler {
    public final AppInfo appInfo;
    public final Context appContext;
    public BroadcastReceiver stateReceiver;
    public BroadcastReceiver actionReceiver;
    @VisibleForTesting
    public long lastCheckTime = 0;

    /**
     * Receiver that gets updates from the recovery service
     */
    public class ReportStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean empty = intent.getBooleanExtra(  StringDecoder.decode(""), true);
            String processName = intent.getStringExtra(  StringDecoder.decode(""));
            String currentProcess = FileDeleter.getProcessName();
            if (empty || (processName != null && currentProcess != null && (!currentProcess
                    .equals(processName)))) {
                context.unregisterReceiver(stateReceiver);
                stateReceiver = null;
                unregisterStateReceiver();
            } else {
                registerActionReceiver();
            }
        }
    }

    /**
     * Receiver that schedules a new check when the registered action is received.
     */
    public class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && StringDecoder.decode("").equals(intent.getAction())) {
                scheduleCheck(1000);
            }
        }
    }

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            check();
        }
    };

    /**
     * Scheduler constructor
     *
     * @param context Context
     * @param info    AppInfo
     */
    public RecoveryScheduler(Context context, AppInfo info) {
        this.appContext = context;
        this.appInfo = info;
    }

    /**
     * Update last check time to current time
     */
    public void markChecked() {
        this.lastCheckTime = System.currentTimeMillis();
    }

    /**
     * Sends a message to handler to check for reports.
     *
     * @param delay Delay in milliseconds
     */
    public void scheduleCheck(long delay) {
        if (!PrefsHelper.isSupported(appContext)) {
            return;
        }

        handler.sendEmptyMessageDelayed(1, delay);
    }

    /**
     * Call a recovery service when necessary
     */
    @SuppressLint("DefaultLocale")
    @VisibleForTesting
    public void check() {
        //see if any unsent reports
        List<File> reports = CrashFileManager.getSortedReports(appContext);
        int count = reports.size() + CrashFileManager.getReportFiles(appContext).size();
        if (count == 0) {
            unregisterStateReceiver();
        } else {
            if (stateReceiver == null) {
                stateReceiver = new ReportStateReceiver();
                appContext.registerReceiver(stateReceiver, new IntentFilter(  StringDecoder.decode("")));
            }

            FileDeleter.ConnectionState type = FileDeleter.networkType(appContext);
            boolean idle = type == FileDeleter.ConnectionState.IDLE && count < 3;
            boolean active = type == FileDeleter.ConnectionState.ACTIVE;
            boolean canSend = idle || active;
            long now = System.currentTimeMillis();
            boolean passedTime = (now - lastCheckTime) > 60 * 60 * 1000;

            if (canSend && passedTime) {
                lastCheckTime = now;
                unregisterStateReceiver();
                startRecoveryService();
            } else {
                registerActionReceiver();
            }
        }
    }

    /**
     * Unregisters action receiver
     */
    public final void unregisterStateReceiver() {
        if (actionReceiver != null) {
            appContext.unregisterReceiver(actionReceiver);
            actionReceiver = null;
        }
    }

    /**
     * Starts the recovery service
     */
    public final void startRecoveryService() {
        Intent intent = new Intent(appContext, CrashRecoveryService.class);
        CrashHandler.putReportInIntent(intent, FileDeleter.UploadMode.CRASH, null, appInfo);
        String processId = FileDeleter.getProcessName();
        intent.putExtra(  StringDecoder.decode(""), processId);
        try {
            appContext.startService(intent);
        } catch (Throwable e) {
            //
        }
    }

    /**
     * Registers action receiver
     */
    public final void registerActionReceiver() {
        if (actionReceiver == null) {
            actionReceiver = new ActionReceiver();
            appContext.registerReceiver(actionReceiver, new IntentFilter(  StringDecoder.decode("")));
        }
    }
}
