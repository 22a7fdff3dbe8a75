/*
 * Buffers log records on its own handler thread and sends them to the server from a pool thread in
 * groups of 100. Data messages fill pendingItems. When a network is up, a delayed message folds
 * pending and previously stored records into batches, and startUpload sends those, last group
 * first. The running flag allows one upload run at a time. While offline, or after a failed
 * upload, records are written through ObjectFileStore under getKey() so that a later batching pass
 * reloads them.
 */
package app.trace;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import model.log.entry.LogRecord;

import com.telbezo.cdhorcts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.bundle.ReportRequestBody;
import app.bundle.StatusResponseHandler;
import core.net.ApiResult;
import common.api.Loader;
import app.startup.StatsManager;
import app.startup.ThreadPoolHelper;
import app.strings.StringDecoder;
import app.usage.session.EventReporter;
import app.usage.session.ReflectiveVersionInfo;
import app.usage.session.ReportManager;
import app.util.BundleUtils;
import app.util.ObjectFileStore;
import app.device.AppContext;
import network.probe.NetworkUtils;

/**
 * Collects items on a worker thread and uploads them in batches of 100;
 * items that fail to upload are stored under {@link #getKey()}.
 */
public abstract class BatchUploader extends TaskBase {
    /**
     * Records received but not yet batched; handleDataMessage caps its size, and clearPending
     * stores it when no network is available.
     */
    public final List<LogRecord> pendingItems = Collections.synchronizedList(new ArrayList<LogRecord>());
    /**
     * Groups built by batchPending and handed to the upload thread, which clears the list when a
     * run ends.
     */
    public final List<List<LogRecord>> batches = Collections.synchronizedList(new ArrayList<List<LogRecord>>());
    /**
     * Records from the failed and not-yet-sent groups of the last run, waiting for clearDone to
     * store them.
     */
    public final List<LogRecord> doneItems = Collections.synchronizedList(new ArrayList<LogRecord>());
    public final String serializableKey = StringDecoder.decode("");
    public final String stringKey = StringDecoder.decode("");
    /**
     * Set by startUpload and cleared by the upload callback; while it is set, data and URL
     * messages do not start another batch pass.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    public Handler workHandler;

    /**
     * The list is emptied only when the save reports success; otherwise the records stay for a
     * later attempt.
     */
    public final void clearPending() {
        if (ObjectFileStore.saveLogList(pendingItems, getKey())) {
            pendingItems.clear();
        }
    }

    /**
     * Message codes: 1 adds a record, 2 stores pending records, 3 batches and uploads, 10 stores
     * records left from a failed run, 11 handles a URL request.
     */
    public final void initHandler(Looper looper) {
        workHandler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        handleDataMessage(msg);
                        break;
                    case 2:
                        clearPending();
                        break;
                    case 3:
                        batchPending();
                        break;
                    case 10:
                        clearDone();
                        break;
                    case 11:
                        handleUrlMessage(msg);
                        break;
                    default:
                        break;
                }

            }
        };
    }

    public final void handleDataMessage(Message msg) {
        LogRecord item = (LogRecord) msg.getData().getSerializable(serializableKey);
        if (item != null) {
            // The oldest record goes first, so the list holds at most 801 entries: at 801, one is
            // removed and one is added.
            if (pendingItems.size() > 800) {
                pendingItems.remove(0);
            }
            pendingItems.add(item);
        }
        // Without the report class or a StatsManager instance, the record is only buffered.
        if (ReportManager.isReportClassMissing(StringDecoder.decode("")) || StatsManager.getInstance() == null) {
            return;
        }
        if (running.get()) return;
        // When online, the batch pass is queued; when offline, pending records are stored one
        // second later.
        if (NetworkUtils.hasActiveNetwork(AppContext.getContext())) {
            scheduleUrlUpload(StringDecoder.decode(""));
        } else {
            scheduleRetry();
        }
    }

    public BatchUploader() {
        // getName() runs here, before the subclass constructor body, so overrides must not depend
        // on subclass fields.
        ShadowHandlerThread ht = new ShadowHandlerThread(getName(), StringDecoder.decode(""));
        ShadowThread.setThreadName(ht, StringDecoder.decode(""));
        ht.start();
        initHandler(ht.getLooper());
    }

    /**
     * Earlier code-10 messages are removed first, so repeated failures collapse into a single
     * store 200 ms later.
     */
    public final void scheduleFlush() {
        Message msg = workHandler.obtainMessage();
        msg.what = 10;
        workHandler.removeMessages(10);
        workHandler.sendMessageDelayed(msg, 200);
    }

    public final void clearDone() {
        if (ObjectFileStore.saveLogList(doneItems, getKey())) {
            doneItems.clear();
        }
    }

    /**
     * Collapses repeated offline calls into one code-2 store one second out.
     */
    public final void scheduleRetry() {
        Message msg = workHandler.obtainMessage();
        msg.what = 2;
        workHandler.removeMessages(2);
        workHandler.sendMessageDelayed(msg, 1000);
    }

    public final void scheduleUrlUpload(String data) {
        // only the latest request stays queued
        workHandler.removeMessages(3);
        Message msg = workHandler.obtainMessage();
        msg.what = 3;
        workHandler.sendMessageDelayed(msg, 500L);
    }

    /**
     * Replaces any queued code-11 message; the URL travels in the bundle under stringKey.
     */
    public void postUrlUpload(String url, long delay) {
        Message msg = workHandler.obtainMessage();
        msg.what = 11;
        workHandler.removeMessages(11);
        Bundle bd = new Bundle();
        bd.putString(stringKey, url);
        msg.setData(bd);
        workHandler.sendMessageDelayed(msg, delay);
    }

    public abstract String getQueueName();

    /**
     * Example: 30 pending plus 220 stored gives 250 records, so total = ceil(2.5) = 3, with groups
     * of 100, 100 and 50. With no records, total is 0 and nothing is sent.
     */
    public final void batchPending() {
        List<LogRecord> cur = new ArrayList<>();
        cur.addAll(pendingItems);
        List<LogRecord> legacy = ObjectFileStore.loadLogList(getKey());
        cur.addAll(legacy);

        int total = (int) Math.ceil(1.0 * cur.size() / 100);

        // split into groups of 100, the last group takes the rest
        for (int i = 0; i < total; i++) {
            List<LogRecord> itemGroup;
            if ((i + 1) == total) {
                itemGroup = new ArrayList<>();
                for (int j = 100 * i; j < cur.size(); j++) {
                    itemGroup.add(cur.get(j));
                }
            } else {
                itemGroup = new ArrayList<>();
                for (int j = 100 * i; j < 100 * (i + 1); j++) {
                    itemGroup.add(cur.get(j));
                }
            }
            batches.add(itemGroup);
        }
        // pendingItems is cleared even if no upload starts; when a run is already active, the new
        // groups stay in batches and go out with the next run.
        cur.clear();
        pendingItems.clear();

        if (batches.size() > 0) {
            startUpload(batches, StatsManager.getInstance().getConfigInstance(), getType());
        }

    }

    public final void handleUrlMessage(Message msg) {
        // Behaves like handleDataMessage, but continues only when the bundle carries a URL.
        if (running.get()) return;
        if (NetworkUtils.hasActiveNetwork(AppContext.getContext())) {
            String url = msg.getData().getString(stringKey);
            if (url != null) {
                scheduleUrlUpload(url);
            }
        } else {
            scheduleRetry();
        }
    }

    public interface UploadCallback {
        void onResult(int res, int i);
    }

    // uploads from the last batch down to the first and stops at the first failure
    public final void uploadBatchAt(final List<List<LogRecord>> batchList, final int pos, final ReflectiveVersionInfo config, final int type, final UploadCallback callback) {
        // Each call blocks on loader.execute() on the pool thread and moves to pos - 1 only after
        // a success. The callback then fires once, either with the failing code and position or
        // with code 0 at position 0.
        List<LogRecord> lList = batchList.get(pos);
        if (lList == null || lList.size() <= 0) {
            return;
        }
        Context context = AppContext.getContext();

        ReportRequestBody body = new ReportRequestBody(lList, getQueueName(),
                "", 1, config);
        Loader<Integer> loader = new Loader<>(context, body, new StatusResponseHandler(), false,
                null, context.getString(R.string.server_url) + StringDecoder.decode(""));
        ApiResult<Integer> result = loader.execute();
        // A result code of 0 counts as success; every attempt, good or bad, is passed to
        // BundleUtils.report.
        boolean ok = result.code == 0;
        BundleUtils.report(result.code, body.getContent());
        if (!ok) {
            Bundle bd = new Bundle();
            bd.putInt(StringDecoder.decode(""), result.code);
            EventReporter.reportEvent(4, bd);
        } else if (pos > 0) {
            uploadBatchAt(batchList, pos - 1, config, type, callback);
            return;
        }
        callback.onResult(result.code, pos);
    }

    public void startUpload(final List<List<LogRecord>> batchList, final ReflectiveVersionInfo config, final int type) {
        // A request that arrives during a run is reported as event 33 and returns here, leaving
        // its groups in the list.
        if (running.get()) {
            EventReporter.reportEvent(33);
            return;
        }

        running.set(true);

        ThreadPoolHelper.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                uploadBatchAt(batchList, batchList.size() - 1, config, type,
                        new UploadCallback() {
                            @Override
                            public void onResult(int res, int i) {
                                // Example with 3 groups: group 2 succeeds and group 1 fails, so i
                                // is 1. Groups 0 and 1 move to doneItems, group 2 is already sent,
                                // and scheduleFlush stores the rest.
                                if (res == 0) {
                                    batchList.clear();
                                    running.set(false);
                                } else {
                                    for (int j = 0; j <= i; j++) {
                                        doneItems.addAll(batchList.get(j));
                                    }
                                    batchList.clear();
                                    running.set(false);
                                    scheduleFlush();
                                }
                            }
                        });
            }
        });
    }
}
