package app.startup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.Display;

import core.event.model.EventRecord;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

import stats.keys.ActionKeys;
import app.report2.ReportSampler;
import app.trace.UploadTask;
import app.trace.AlexSender;
import app.trace.LogTask;
import app.trace.MetricTask;
import app.trace.DefaultTraceInfo;
import app.trace.EventUploader;
import app.trace.ReportTask;
import app.trace.EventTask;

import app.analytics.sdk.FeatureSwitch;
import app.analytics.sdk.ReservedKeys;
import app.analytics.sdk.collector.Collector;
import app.preload.BinderFactory;
import app.preload.ChannelInfo;
import app.usage.session.EventReporter;
import app.usage.session.ReflectiveVersionInfo;
import app.util.SharedPrefs;
import app.util.StartupFlags;
import app.util.ObjectFileStore;
import app.util.PackageInfoUtils;
import app.util.BundleUtils;
import app.util.AppIdentity;
import app.analytics.sdk.util.DeviceInfo;
import app.util.PermissionChecks;
import app.device.AppContext;
import app.device.check.Compressor;
import app.device.check.SimOperatorInfo;
import app.base.core.plugin.LoaderProvider;
import app.util.KeyPrefixProvider;
import app.strings.StringDecoder;

public class StatsManager {

    public List<Collector> collectors = new ArrayList<Collector>();

    // reported counter
    public SparseIntArray counters = new SparseIntArray();

    // reserved keys
    public Set<String> reservedKeys = Collections.synchronizedSet(new HashSet<String>());

    public ReflectiveVersionInfo config;
    public volatile boolean started;

    // cached ts
    public AtomicLong lastActiveTime = new AtomicLong(0);
    public LogTask scheduler = LogTask.create();
    public ReportTask mSender = ReportTask.create();
    public UploadTask eventQueue = UploadTask.create();
    public MetricTask appInfo = MetricTask.create();
    public DefaultTraceInfo cacheTimer = DefaultTraceInfo.newInstance();
    public EventTask sessionData = EventTask.create();
    public AlexSender metricsStore = AlexSender.create();
    public ExtraCollector extraCollector = new ExtraCollector();

    public static StatsManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public static class InstanceHolder {

        public final static StatsManager INSTANCE = new StatsManager();

        public static StatsManager getInstance() {
            return INSTANCE;
        }
    }

    public StatsManager() {
    }

    /**
     * 启动亚历山大
     *
     * @param config the config json string
     */
    public void startWithConfig(String config) {
        if (!FeatureSwitch.ENABLE_ALEX.isEnable()) {
            return;
        }

        if (started) {
            return;
        }

        try {
            this.config = new ReflectiveVersionInfo(config);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        scheduler.postToHandler(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    return;
                }

                startRuntime();
                started = true;

                EventUploader uploader;
                String payloadName;
                long delay;
                if (AppContext.isMainProcess()) {
                    ObjectFileStore.mergeStoredFiles();
                    ObjectFileStore.mergeSecondaryFiles();
                    ObjectFileStore.mergeLogFiles();
                    ObjectFileStore.mergeSecondaryLogFiles();
                    uploader = scheduler;
                    payloadName = StringDecoder.decode("");
                    delay = 500L;
                } else {
                    uploader = scheduler;
                    payloadName = StringDecoder.decode("");
                    delay = 3500L;
                }
                uploader.enqueueDelayedPayload(payloadName, delay);
                mSender.enqueueDelayedPayload(StringDecoder.decode(""), delay);
                eventQueue.postUrlUpload(StringDecoder.decode(""), delay);
                appInfo.postUrlUpload(StringDecoder.decode(""), delay);
                cacheTimer.postUrlUpload(StringDecoder.decode(""), delay);
                sessionData.postUrlUpload(StringDecoder.decode(""), delay);
                metricsStore.scheduleAlex(0);
            }

            public final void startRuntime() {
                // enable sdk
                FeatureSwitch.init();
                BinderFactory.bind(EventReporter.getService());

                final Context ctx = AppContext.getContext();

                // one receiver instance handles all three actions
                ClientConfigInitializer receiver = new ClientConfigInitializer();
                ctx.registerReceiver(receiver, new IntentFilter(ActionKeys.primaryKey));
                ctx.registerReceiver(receiver, new IntentFilter(ActionKeys.secondaryKey));
                try {
                    ctx.registerReceiver(receiver, new IntentFilter(ActionKeys.tertiaryKey));
                } catch (Exception e) {
                }

                collectReservedKeys();

                StartupFlags.setFlag(!PackageInfoUtils.isFirstInstall(ctx));

                // sync startedCounter with max(versionCode, startedCounter)
                int versionCode = StatsManager.this.config.getVersionCode();
                if (StartupFlags.getCounter() < versionCode) {
                    StartupFlags.setCounter(versionCode);
                }

                if (checkScreenOn(ctx)) {
                    lastActiveTime.set(SystemClock.elapsedRealtime());
                }

                StatsManager.this.reportStartup();

                if (AppContext.isMainProcess()) {
                    scheduler.scheduleNextCheck();
                }
            }

            /**
             * 从Class上收集所有名称带有指定前缀的静态String变量的值
             */
            public final void collectKeys(Class<?> clazz) {
                for (Field field : clazz.getFields()) {
                    if (field.getType() != String.class) {
                        continue;
                    }

                    try {
                        String value = (String) field.get(null);
                        String name = field.getName();
                        if (name.startsWith(StringDecoder.decode(""))) {
                            reservedKeys.add(value);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            /**
             * 检查保留关键字
             *
             * 检查并收集保留关键字到集合中
             */
            public final void collectReservedKeys() {
                collectKeys(ReservedKeys.class);
                collectKeys(ActionKeys.class);
            }
        });
    }

    /**
     * 添加数据收集器
     *
     * @param c collector to add
     */
    public void addCollector(Collector c) {
        if (!FeatureSwitch.ENABLE_ALEX.isEnable()) {
            return;
        }

        if (c == null) {
            return;
        }

        collectors.add(c);
    }

    /**
     * 添加收集额外数据
     */
    public void collectExtra(Bundle b) {
        if (!FeatureSwitch.ENABLE_ALEX.isEnable()) {
            return;
        }

        if (extraCollector != null) {
            extraCollector.collectExtra(b);
        }
    }

    /**
     * 上报计数
     *
     * @return the sum of all recorded counters
     */
    public int recordCounter(int versionCode, int counter) {
        int value = 0;

        if (!FeatureSwitch.ENABLE_ALEX.isEnable()) {
            return value;
        }

        if (counters != null) {
            counters.put(versionCode, counter);
        }

        return sumCounters();
    }

    /**
     * 上报事件
     */
    public void reportCode(int eventName) {
        Bundle bundle = new Bundle();
        bundle.putInt(StringDecoder.decode(""), eventName);
        StatsManager.getInstance().collectExtra(bundle);
    }

    /**
     * 发送记录
     */
    public void sendRecord(String infoCategory, int infoId, Bundle ev, int en, int ut, long nt, boolean nt2, boolean vn, String vc, String vn2) {
        EventRecord infoRecord = buildRecord(infoId, infoCategory, ev, en, ut, nt, nt2, vn, vc, vn2);
        scheduler.enqueueEvent(infoRecord, ut);
    }

    /**
     * 收集捆绑包
     *
     * @return the collected bundle
     */
    public Bundle collectBundle() {
        int NUM = collectors.size();
        List<Bundle> collected = new ArrayList<Bundle>(NUM);
        for (int i = 0; i < NUM; i++) {
            try {
                // each collector fills its own bundle
                final Bundle bundle = new Bundle(20);
                collected.add(bundle);
                collectors.get(i).collect(bundle);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
            }
        }

        Bundle bundle = new Bundle();
        int size = collected.size();
        for (int i = 0; i < size; i++) {
            Bundle each = collected.get(i);
            bundle.putAll(each);
        }

        // 再合并延迟收集器的数据
        Bundle tmp = new Bundle();
        Bundle cleaned = new Bundle();
        try {
            List<LoaderProvider.DelayedCollector> delayedCollectors = LoaderProvider.getCollectors();
            for (LoaderProvider.DelayedCollector delayedCollector : delayedCollectors) {
                delayedCollector.collect(tmp, AppContext.getContext());
                BundleUtils.copyBundle(cleaned, tmp);
                bundle.putAll(cleaned);
                tmp.clear();
            }

        } catch (Exception ex) {
        }

        return bundle;
    }

    /**
     * 调度任务
     */
    public void scheduleTask(String scheduleName) {
        scheduler.enqueuePayload(scheduleName);
    }

    /**
     * 发送延迟数据
     */
    public void sendDelayedRecord(String eventName, int timestamp, Bundle value, int bindId, int infoCategory, long infoId, boolean infoCategory2, boolean infoId2, String screenDensity, String language) {
        EventRecord a = buildRecord(timestamp, config.isEnabled() ? eventName + StringDecoder.decode("") : eventName, value, bindId, infoCategory, infoId, infoCategory2, infoId2, screenDensity, language);
        mSender.enqueueEvent(a, infoCategory);
    }

    /**
     * 启动通知
     */
    public final void reportStartup() {
        if (!SharedPrefs.getNamedBoolean(StringDecoder.decode(""), false)) {

            if (PackageInfoUtils.isFirstInstall(AppContext.getContext()) && AppContext.isMainProcess()) {
                StartupFlags.setLastSeen(0L);
            }

            SharedPrefs.putNamedBoolean(StringDecoder.decode(""), true);
        }

        if (PermissionChecks.isWorkEnabled()) {
            Bundle bundle = new Bundle();
            String deviceString = StringDecoder.decode("");
            bundle.putString(StringDecoder.decode(""), deviceString);
            bundle.putString(StringDecoder.decode(""), DeviceInfo.getDeviceModel());
            bundle.putInt(StringDecoder.decode(""), KeyPrefixProvider.getKeyPrefix());
            EventReporter.getService().reportEventWithData(67301493, bundle);
        }
    }

    /**
     * check是否打开屏幕
     */
    public final boolean checkScreenOn(Context context) {
        boolean screenOn = false;
        try {
            if(Build.VERSION.SDK_INT < 20){
                PowerManager pm = (PowerManager) context.getSystemService(StringDecoder.decode(""));
                screenOn = pm.isScreenOn();
            }else{
                DisplayManager dm = (DisplayManager) context.getSystemService(StringDecoder.decode(""));
                for(Display display : dm.getDisplays()) {
                    if(display.getState() != Display.STATE_OFF) {
                        screenOn = true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return screenOn;
    }

    public final EventRecord buildRecord(int eventId, String eventKey, Bundle bundle, int eventCode, int extpriority, long extData1, boolean extBool1, boolean extBool2, String extStrValue1, String extStrValue2) {

        // 用户事件
        EventRecord ue = new EventRecord();
        ue.setEN(eventId);
        ue.setMN(eventKey);
        ue.setET(extData1);
        ue.setNT(AppIdentity.getVersionCode(AppContext.getContext()));
        ue.setVC(AppContext.getVersionCode());
        ue.setVN(AppContext.getVersionName());
        ue.setCI(AppContext.getChannel());

        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putBoolean(StringDecoder.decode(""), StartupFlags.getFlag());

        bundle.putBoolean(StringDecoder.decode(""), SimOperatorInfo.isCarrierMatch(AppContext.getContext()));

        LoaderProvider.Loader loader = LoaderProvider.getLoader();
        if (loader != null) {
            String patchRitKey = loader.getKey();
            if (!TextUtils.isEmpty(patchRitKey)) {
                bundle.putString(StringDecoder.decode(""), patchRitKey);
            }
        }

        if (config.isEnabled()) {
            String apkName = PackageInfoUtils.getAppLabel(AppContext.getContext());
            bundle.putString(StringDecoder.decode(""), apkName);
            bundle.putString(StringDecoder.decode(""), PackageInfoUtils.getDeviceModel());
            bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        bundle.putString(StringDecoder.decode(""), extStrValue1);
        bundle.putString(StringDecoder.decode(""), extStrValue2);

        JSONObject jsonObject = new JSONObject();
        Set<String> keys = bundle.keySet();

        // null values are replaced by a placeholder string
        for (String key : keys) {
            try {
                jsonObject.put(key, bundle.get(key) == null ? StringDecoder.decode("") : bundle.get(key));
            } catch (JSONException e) {
            }
        }

        try {
            byte[] encoded = Compressor.deflate(jsonObject.toString().getBytes(StringDecoder.decode("")));
            ue.setEV(Base64.encodeToString(encoded,Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return ue;
    }

    /**
     * @return the counter
     */
    public final int sumCounters() {
        int sum = 0;
        if (counters != null) {
            for (int i = 0; i < counters.size(); i++) {
                sum += counters.valueAt(i);
            }
        }

        return sum;
    }

    public class ClientConfigInitializer extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            ReflectiveVersionInfo reportConfig;
            String reportKey;
            if (action.equals(ActionKeys.primaryKey)) {
                if (AppContext.isMainProcess()) {
                    EventReporter.getService().reportTextEvent(StringDecoder.decode(""));
                }
                final long delay = 500;
                scheduler.enqueueDelayedPayload(StringDecoder.decode(""), delay);
                mSender.enqueueDelayedPayload(StringDecoder.decode(""), delay);
                metricsStore.scheduleAlex(1);
                scheduler.checkSessionTimeout();
                eventQueue.postUrlUpload(StringDecoder.decode(""), delay);
                appInfo.postUrlUpload(StringDecoder.decode(""), delay);
                cacheTimer.postUrlUpload(StringDecoder.decode(""), delay);
                Bundle bundle = new Bundle();
                bundle.putInt(StringDecoder.decode(""), 128);
                extraCollector.collectExtra(bundle);
                reportConfig = config;
                reportKey = "";
            } else {
                if (!action.equals(ActionKeys.tertiaryKey) || context == null) {
                    return;
                }
                ConnectivityManager connectivityManager;
                NetworkInfo networkInfo;
                try {
                    connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(""));
                    networkInfo = null;
                    if (connectivityManager == null) {
                        return;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                try {
                    networkInfo = connectivityManager.getActiveNetworkInfo();
                } catch (Exception e) {
                }
                if (networkInfo == null || !networkInfo.isAvailable()) {
                    return;
                }
                metricsStore.scheduleAlex(3);
                scheduler.checkSessionTimeout();
                final long delay = 500;
                scheduler.enqueueDelayedPayload(StringDecoder.decode(""), delay);
                mSender.enqueueDelayedPayload(StringDecoder.decode(""), delay);
                eventQueue.postUrlUpload(StringDecoder.decode(""), delay);
                appInfo.postUrlUpload(StringDecoder.decode(""), delay);
                cacheTimer.postUrlUpload(StringDecoder.decode(""), delay);
                reportConfig = config;
                reportKey = "";
            }
            ReportSampler.send(context, reportConfig, StringDecoder.decode(reportKey));
        }
    }

    public MetricTask getAppInfoInstance() {
        return appInfo;
    }

    public ReflectiveVersionInfo getConfigInstance() {
        return config;
    }

    public DefaultTraceInfo getCacheTimerInstance() {
        return cacheTimer;
    }

    public EventTask getSessionDataInstance() {
        return sessionData;
    }

    public ReportTask getDispatcherInstance() {
        return mSender;
    }

    public UploadTask getEventQueueInstance() {
        return eventQueue;
    }

    public AlexSender getMetricsStoreInstance() {
        return metricsStore;
    }

    public LogTask getSchedulerInstance() {
        return scheduler;
    }

    public boolean isStarted() {
        return this.started;
    }

    public void resumeScheduler() {
        if (scheduler != null) {
            scheduler.schedulePeriodicUpload();
        }
    }

    public void pauseScheduler() {
        if (this.scheduler != null) {
            this.scheduler.cancelPeriodicUpload();
        }
    }

}
