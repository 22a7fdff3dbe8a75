package app.trace;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import common.api.Loader;
import core.net.ApiResult;
import app.bundle.BatchUploadTask;
import app.bundle.LogBatch;
import app.bundle.ReportUploadTask;
import app.device.AppContext;
import network.probe.NetworkUtils;
import app.startup.StatsManager;
import app.startup.ThreadPoolHelper;
import app.strings.StringDecoder;
import app.usage.preload.UploadMode;
import app.usage.session.EventCounterStore;
import app.usage.session.EventReporter;
import app.usage.session.ReflectiveVersionInfo;
import app.usage.session.ReportManager;
import app.usage.session.SessionTracker;
import app.util.AppIdentity;
import app.util.BundleUtils;
import app.util.ObjectFileStore;
import app.util.StartupFlags;
import app.util.TimeChecks;

import core.event.model.EventRecord;

import com.telbezo.cdhorcts.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * buffer events and upload
 */
public abstract class EventUploader extends TaskBase {

    //event information
    public final List<EventRecord> pendingEvents = Collections.synchronizedList(new ArrayList<EventRecord>());

    //upload data
    public final List<List<EventRecord>> batches = Collections.synchronizedList(new ArrayList<List<EventRecord>>());

    //events from failed uploads
    public final List<EventRecord> uploadedEvents = Collections.synchronizedList(new ArrayList<EventRecord>());

    //upload state
    public AtomicBoolean uploading = new AtomicBoolean(false);

    //bundle keys
    public final String eventKey = StringDecoder.decode("");
    public final String typeKey = StringDecoder.decode("");
    public final String payloadKey = StringDecoder.decode(""); //data
    public static long lastSendTime; //last check time

    public Handler handler;

    /**
     * start the worker thread and its handler
     */
    public EventUploader() {

        ShadowHandlerThread handlerThread = new ShadowHandlerThread(getName(), StringDecoder.decode(""));

        ShadowThread.setThreadName(handlerThread, StringDecoder.decode(""));

        handlerThread.start();

        Looper looper = handlerThread.getLooper();

        initHandler(looper);

        EventCounterStore.start(AppContext.getContext(),looper);

    }

    public final void checkSessionTimeout() {
        long interval = System.currentTimeMillis() - StartupFlags.getTimestamp();
        if (interval > 1000 * 60 * 10 || interval < 0) {
            EventCounterStore.scheduleSync();
        }
    }

    /**
     * process upload events
     *
     */
    public final void batchAndUpload(Bundle bundle) {
        if (bundle != null) {
            //batch
            List<EventRecord> allData = new ArrayList<>();
            //add pending data
            allData.addAll(pendingEvents);
            //add local data
            allData.addAll(ObjectFileStore.loadList(getKey()));

            int batchCount = Double.valueOf(Math.ceil(allData.size() * 1.0 / 100.0)).intValue();
            for (int i = 0; i < batchCount; i++) {
                List<EventRecord> batchData;
                if (i + 1 == batchCount) {
                    batchData = new ArrayList<>();
                    for (int j = i * 100; j < allData.size(); j++) {
                        batchData.add(allData.get(j));
                    }
                } else {
                    batchData = new ArrayList<>();
                    for (int j = i * 100; j < (i + 1) * 100; j++) {
                        batchData.add(allData.get(j));
                    }
                }
                batches.add(batchData);
            }
            allData.clear();
            //clear pending data
            pendingEvents.clear();
            //enqueue
            if (batches != null && batches.size() > 0) {
                startUploadTask(batches, StatsManager.getInstance().getConfigInstance(), getType());
            }
        }
    }


    /**
     * init handler
     * message codes: 1 insert event, 2 save pending, 3 upload, 5 session reset,
     * 10 save failed, 11 retry, 12 payload, 15 elapsed report
     */
    public final void initHandler(Looper looper) {
        handler = new Handler(looper) {

            @Override
            public void handleMessage(Message message) {
                switch (message.what) {
                    case 1:
                        handleEventMessage(message);
                        break;
                    case 3:
                        if (StatsManager.getInstance().isStarted()) {
                            //process upload request
                            batchAndUpload(message.getData());
                            break;
                        } else {
                            return;
                        }
                    case 5:
                        //reset session state
                        releaseResources();
                        break;
                    case 2:
                        //save pending events
                        removePendingEvents();
                        break;
                    case 10:
                        //save failed upload data
                        removeUploadedEvents();
                        break;
                    case 12:
                        handleConfigBundle(message.getData());
                        break;
                    case 11:
                        handleRetryMessage(message);
                        break;
                    case 15:
                        reportElapsed();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public final void handleEventMessage(Message message) {
        EventRecord event = (EventRecord) message.getData().getSerializable(eventKey);
        int type = message.getData().getInt(typeKey);

        if (event != null) {
            //limit 1000 events
            if (pendingEvents.size() >= 1000) {
                pendingEvents.remove(0);
            }
            pendingEvents.add(event);
        }

        //check condition
        if (ReportManager.isReportClassMissing(StringDecoder.decode("")) || StatsManager.getInstance() == null) {
            return;
        }
        if (type == UploadMode.AUTO.ordinal()) {//auto upload
            if (uploading.get()){
                return;
            }
            //has network
            if (NetworkUtils.hasActiveNetwork(AppContext.getContext())) {
                scheduleRetry(StringDecoder.decode(""));
            } else {
                //not have network
                scheduleFlush();
            }
        } else {//manual upload
            if (uploading.get()){
                return;
            }
            scheduleFlush();
        }
    }


    /**
     * insert event
     */
    public final void enqueueEvent(EventRecord event, int type) {
        Message message = handler.obtainMessage();
        message.what = 1;
        Bundle bundle = new Bundle();
        bundle.putSerializable(eventKey, event);
        bundle.putInt(typeKey, type);
        message.setData(bundle);

        handler.sendMessage(message);
    }

    /**
     * post a payload to be counted
     *
     */
    public final void enqueuePayload(String payload) {
        Message message = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), payload);
        message.what = 12;
        message.setData(bundle);
        handler.sendMessage(message);
    }


    /**
     * retry after the given delay
     */
    public void enqueueDelayedPayload(String payload, long delay) {
        Message message = handler.obtainMessage();
        message.what = 11;
        //remove message not send
        handler.removeMessages(11);
        Bundle bundle = new Bundle();
        bundle.putString(payloadKey, payload);
        message.setData(bundle);
        handler.sendMessageDelayed(message, delay);
    }

    /**
     * upload data
     *
     */
    public final void uploadBatch(List<List<EventRecord>> batches, int index, final ReflectiveVersionInfo versionInfo, final int type, final UploadCallback callback) {

        final List<EventRecord> batchData = batches.get(index);

        if (batchData != null && batchData.size() > 0) {
            final LogBatch logBatch = new LogBatch(batchData, null, AppIdentity.generateUniqueId(AppContext.getContext()),0);

            final BatchUploadTask bunldeTask = new BatchUploadTask(AppContext.getContext(), versionInfo, logBatch, type);

            Loader loader = new Loader(AppContext.getContext(), bunldeTask, new ReportUploadTask(AppContext.getContext(),logBatch), false, null, AppContext.getContext().getString(R.string.server_url) + StringDecoder.decode(""));

            ApiResult res = loader.execute();

            boolean result = res.code == 0;

            BundleUtils.report(res.code, bunldeTask.getName());

            if (!result) {
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(""), res.code);

                EventReporter.reportEvent(5, bundle);
            } else {//have more
                if (index > 0) {
                    uploadBatch(batches, index - 1, versionInfo, type, callback);
                    return;
                }

            }

            callback.onBatchResult(res.code, index);

        }

    }

    public void startUploadTask(final List<List<EventRecord>> batches, final ReflectiveVersionInfo versionInfo, final int type) {
        if (uploading.get()) {
            EventReporter.reportEvent(32);
            return;
        }
        uploading.set(true);

        ThreadPoolHelper.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                uploadBatch(batches, batches.size() - 1, versionInfo, type, new UploadCallback() {
                    @Override
                    public void onBatchResult(int result, int index) {
                        if (result == 0) {
                            batches.clear();

                            uploading.set(false);
                        } else {
                            
                            for (int i = 0; i <= index; i++) {
                                uploadedEvents.addAll(batches.get(i));
                            }
                            batches.clear();

                            uploading.set(false);

                            scheduleDeferredFlush();
                        }
                    }
                });


            }
        });

    }

    /**
     * post a runnable to the worker handler
     *
     */
    public boolean postToHandler(Runnable runnable) {
        return handler.post(runnable);
    }

    public interface UploadCallback {
        public void onBatchResult(int result, int index);
    }

    public final void handleConfigBundle(Bundle data) {
        final String payload = data.getString(StringDecoder.decode(""));
        EventCounterStore.count(payload);
    }

    public final void handleRetryMessage(Message message) {

        if (!uploading.get()) {
            if (NetworkUtils.hasActiveNetwork(AppContext.getContext())) {
                scheduleRetry(message.getData().getString(payloadKey));
            } else {
                scheduleFlush();
            }
        }
    }


    /**
     * schedule an upload in 500ms
     *
     */
    public final void scheduleRetry(String payload) {

        handler.removeMessages(3);
        Message message = handler.obtainMessage();
        message.what = 3;
        handler.sendMessageDelayed(message, 500L);

    }

    /**
     * reset activeSessionFlag
     */
    public final void releaseResources() {

        SessionTracker.endSession();
    }

    /**
     * save pending events
     */
    public final void removePendingEvents() {
        if (ObjectFileStore.saveList(pendingEvents, getKey())) {
            pendingEvents.clear();
        }
    }

    /**
     * save upload fail data
     */
    public final void removeUploadedEvents() {
        if (ObjectFileStore.saveList(uploadedEvents, getKey())) {
            uploadedEvents.clear();
        }
    }

    /**
     * cancel the scheduled session reset
     */
    public void cancelPeriodicUpload() {
        handler.removeMessages(5);
    }

    /**
     * save fail data
     */
    public final void scheduleDeferredFlush() {
        Message message = handler.obtainMessage();
        message.what = 10;

        handler.removeMessages(10);
        handler.sendMessageDelayed(message, 200L);
    }

    /**
     * report time
     *
     */
    public void scheduleNextCheck() {
        lastSendTime = System.currentTimeMillis();
        long elapsed = StartupFlags.getLastSeen();
        if (TimeChecks.isWithinMinute(elapsed)) {//in a minute
            handler.sendMessageDelayed(handler.obtainMessage(15), 15000L);
        } else if (TimeChecks.isWithinFiveMinutes(elapsed)) {//in five minute
            handler.sendMessageDelayed(handler.obtainMessage(15), 60000L);
        } else {//more than five minute
            handler.sendMessageDelayed(handler.obtainMessage(15), 300000L);
        }
    }

    /**
     * save pending events after 1s
     */
    public final void scheduleFlush() {
        Message message = handler.obtainMessage();
        message.what = 2;

        handler.removeMessages(2);
        handler.sendMessageDelayed(message, 1000L);
    }

    /**
     * report time interval
     *
     */
    public final void reportElapsed() {
        long current = System.currentTimeMillis();

        long interval = current - lastSendTime;

        if (interval > 0 && interval < 600000L) {

            long totalSpent = StartupFlags.getLastSeen() + interval;
            StartupFlags.setLastSeen(totalSpent);
            Bundle bundle = new Bundle();
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
            bundle.putInt(StringDecoder.decode(""), StatsManager.getInstance().sumCounters());
            bundle.putLong(StringDecoder.decode(""), interval);
            bundle.putLong(StringDecoder.decode(""), totalSpent);

            EventReporter.getService().reportEventWithData(67301493, bundle);
        }

        //schedule next
        scheduleNextCheck();
    }

    /**
     * schedule a session reset in 5 minutes
     */
    public void schedulePeriodicUpload() {
        handler.removeMessages(5);

        Message message = handler.obtainMessage();
        message.what = 5;
        handler.sendMessageDelayed(message, 300000L);
    }
}
