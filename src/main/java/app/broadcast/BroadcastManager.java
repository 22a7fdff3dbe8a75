package app.broadcast;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.CRC32;

import org.cc.component.CCService;

import app.dynamic.switches.ChannelReader;
import app.switches.ConfigFacade;
import app.switches.ConfigFacade.ConfigListener;
import app.switches.ConfigFacade.ConfigObserver;
import app.switches.ConfigFacade.StringCallback;
import app.dynamic.switches.SwitchOptions;
import app.config.settings.ConfigManager;
import app.stats.api.ServiceFacade;
import app.storage.PrefsHelper.MediaStoreHelper;
import app.storage.assets.AssetLoader;
import app.base.common.AppContext;
import app.device.check.NibbleDecoder;
import app.device.check.SystemInfoReader;
import app.device.check.StorageUtil;
import app.base.core.plugin.LoaderProvider;
import app.thread.ThreadManager;
import app.strings.StringDecoder;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;

import engine.ActivityListener;
import engine.ConfigDispatcher;
import engine.ConfigReceiver;
import engine.ContextInitializer;
import engine.DateFormatter;
import engine.EventType;
import engine.ItemRepository;
import engine.Record;
import engine.ReflectUtil;
import engine.StatsReporter;
import engine.WorkScheduler;

/**
 * 配置开关的广播、回调与初始化管理
 */
@SuppressLint("StaticFieldLeak")
public final class BroadcastManager {
    public static ConfigDispatcher configFacade;
    public static SwitchOptions function0;
    public static ConfigListener configListener;

    public static final BroadcastManager INSTANCE = new BroadcastManager();

    public static final HashMap<ChannelReader, Triple<Integer, String, String>> channelMap = new HashMap<>();

    public static final HashMap<String, HashSet<ConfigObserver>> KEY_OBSERVERS = new HashMap<>();

    public static final HashMap<String, HashSet<StringCallback>> KEY_CALLBACKS = new HashMap<>();

    public static final AtomicBoolean initStarted = new AtomicBoolean(false);

    public static final AtomicBoolean broadcastEnabled = new AtomicBoolean(false);

    /**
     * 不走校验、直接放行的key
     */
    public static final HashSet<String> FORCED_KEYS = new HashSet<>();
    /**
     * 以小写形式保存的key
     */
    public static final HashSet<String> LOWER_CASE_KEYS = new HashSet<>();

    static {
        new HashSet<>();
        CollectionsKt.listOf(new String[] {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        });
    }

    public static final String Switch_Key                    = NibbleDecoder.decodeToString(new byte[] {
    });
    public static final String Def_Key                       = NibbleDecoder.decodeToString(new byte[] {
    });

    public static final HashSet<String> blockedKeys          = new HashSet<>();

    static {
        FORCED_KEYS.addAll(CollectionsKt.listOf(new String[] {
                StringDecoder.decode(""),
                StringDecoder.decode("")
        }));
        FORCED_KEYS.addAll(CollectionsKt.listOf(new String[] {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
        }));

        blockedKeys.addAll(CollectionsKt.listOf(new String[] {
                Switch_Key,
                StringDecoder.decode(""),
                Def_Key,
                StringDecoder.decode(""),
                StringDecoder.decode("")
        }));
    }

    public static final String networkAction = NibbleDecoder.decodeToString(new byte[] {
    });
    /**
     * isKeyAllowed 的结果缓存
     */
    public static final HashMap<String, Boolean> resultCache = new HashMap<>();

    public static boolean CheckEnabledFlag = true;
    public static boolean InitDoneFlag     = true;

    public static HashSet<String> getBlockedKeys() {
        return blockedKeys;
    }

    // 读取校验开关，为1时启用校验
    public static boolean readCheckFlag() {
        return readReflectInt(StringDecoder.decode(""), 1) == 1;
    }

    public static boolean isCheckEnabledFlag() {
        return CheckEnabledFlag;
    }

    public static boolean isInitDone() {
        return InitDoneFlag;
    }

    public static int readReflectInt(String key, int def) {
        return ReflectUtil.readInt(key, def);
    }

    public static long readLong(String key, long def) {
        return ReflectUtil.readLong(key, def);
    }

    public static String readString(String key, String value) {
        return ReflectUtil.readString(key, value);
    }

    public static String readStringWithDefault(String key, String value, String defValue) {
        return ReflectUtil.readStringWithDefault(key, value, defValue);
    }

    public static SwitchOptions getFunction() {
        return function0;
    }

    public static void updateTimestamp(long timeMillis) {
        if (configFacade != null) {
            configFacade.setTimestamp(timeMillis);
        }
    }

    public static void sendPlainBroadcast(Context context) {
        if (!broadcastEnabled.get()) {
            return;
        }
        Intent noop = new Intent(StringDecoder.decode(""));
        noop.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(noop);
        } catch (Throwable ignored) {

        }
    }

    public static void sendLongBroadcast(Context context, long timeStamp) {
        Intent noop = new Intent(StringDecoder.decode(""));
        noop.setPackage(context.getPackageName());
        noop.putExtra(StringDecoder.decode(""), timeStamp);
        try {
            context.sendBroadcast(noop);
        } catch (Throwable ignored) {

        }
    }

    public static void sendStringBroadcast(Context context, String appVersion) {
        if (!broadcastEnabled.get()) {
            return;
        }
        Intent noop = new Intent(StringDecoder.decode(""));
        noop.putExtra(StringDecoder.decode(""), appVersion);
        noop.setPackage(context.getPackageName());
        try {
            context.sendBroadcast(noop);
        } catch (Throwable ignored) {

        }
    }

    /**
     * 发送key列表更新广播
     */
    public static void sendSetBroadcast(
            Context context, Set<String> newestKeys, long time, HashMap<String, ArrayList<Record.Entry>> entryData
    ) {
        Intent set = new Intent(StringDecoder.decode(""));
        set.setPackage(context.getPackageName());
        String extraKey = StringDecoder.decode("");
        String[] array = newestKeys.toArray(new String[0]);
        set.putExtra(extraKey, array);
        set.putExtra(StringDecoder.decode(""), entryData);
        set.putExtra(StringDecoder.decode(""), time);
        try {
            context.sendBroadcast(set);
        } catch (Throwable ignored) {

        }
    }

    /**
     * 通知该key的回调及通配回调
     */
    public static void notifyKeyChanged(final String configKey) {
        ObjectRef keyCallbacks = new ObjectRef();
        synchronized (KEY_CALLBACKS) {
            keyCallbacks.element = new HashSet(KEY_CALLBACKS.get(configKey) != null ? KEY_CALLBACKS.get(configKey) : new HashSet());
            final Unit notify = Unit.INSTANCE;
        }

        Iterator iterator = ((HashSet) keyCallbacks.element).iterator();
        while (iterator.hasNext()) {
            StringCallback callback = (StringCallback) iterator.next();
            callback.onValue(configKey);
        }

        ObjectRef allCallbacks = new ObjectRef();
        synchronized (KEY_CALLBACKS) {
            allCallbacks.element = new HashSet(KEY_CALLBACKS.get(StringDecoder.decode("")) != null ? KEY_CALLBACKS.get(StringDecoder.decode("")) : new HashSet());
            Unit done = Unit.INSTANCE;
        }

        iterator = ((HashSet) allCallbacks.element).iterator();
        while (iterator.hasNext()) {
            StringCallback callback = (StringCallback) iterator.next();
            callback.onValue(configKey);
        }
    }

    public static void notifyObservers(final String key, Map<String, String> valueMap) {
        ObjectRef keyObservers = new ObjectRef();
        synchronized (KEY_OBSERVERS) {
            keyObservers.element = new HashSet(KEY_OBSERVERS.get(key) != null ? KEY_OBSERVERS.get(key) : new HashSet());
            final Unit notify = Unit.INSTANCE;
        }
        Iterator iterator = ((HashSet) keyObservers.element).iterator();
        while (iterator.hasNext()) {
            ConfigObserver observer = (ConfigObserver) iterator.next();
            observer.onChanged(key, valueMap);
        }

        ObjectRef allObservers = new ObjectRef();
        synchronized (KEY_OBSERVERS) {
            allObservers.element = new HashSet(KEY_OBSERVERS.get(StringDecoder.decode("")) != null ? KEY_OBSERVERS.get(StringDecoder.decode("")) : new HashSet());
            Unit done = Unit.INSTANCE;
        }

        iterator = ((HashSet) allObservers.element).iterator();
        while (iterator.hasNext()) {
            ConfigObserver observer = (ConfigObserver) iterator.next();
            observer.onChanged(key, valueMap);
        }

    }

    public static void sendIntMapBroadcast(HashMap<String, Integer> timesMap) {

        Intent set = new Intent(StringDecoder.decode(""));
        Context context = AppContext.getContext();
        set.setPackage(context.getPackageName());
        set.putExtra(StringDecoder.decode(""), timesMap);
        try {
            context.sendBroadcast(set);
        } catch (Throwable ignored) {

        }
    }

    public static void init(SwitchOptions function) {
        // 只初始化一次
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }

        BroadcastManager.function0 = function;

        final boolean localMode = AppContext.isLocalMode();
        // 非本地模式下启动CC服务
        if (!localMode) {
            CCService.Launcher service = CCService.LAUNCHER;
            CCService.Launcher.start(new Intent());
        }

        StorageUtil.setCallback(InitCallback.INSTANCE);

        AssetLoader.setDirProvider(CacheDirProvider.INSTANCE);

        LoaderProvider.setHolder(
                new LoaderProvider.MainLooperHolder() {
                    @Override
                    public final String readString(String key, String value) {
                        return ConfigFacade.ACCESSOR.openStreamWithDefault(
                                key, value
                        );
                    }

                    @Override
                    public final String readStringWithDefault(String key, String value, String defValue) {
                        return ConfigFacade.ACCESSOR.openStreamWithDefault(
                                key, value, defValue
                        );
                    }

                    @Override
                    public final void loadAsync(
                            final AppContext.Callback callback, String... keys
                    ) {
                        ConfigFacade.ACCESSOR.fetchAsync(
                                new StringCallback() {
                                    @Override
                                    public final void onValue(String args) {
                                        if (callback == null) {
                                            Intrinsics.throwNpe();
                                        }
                                        callback.onValue(args);
                                    }
                                },
                                Arrays.copyOf(keys, keys.length)
                        );
                    }
                }
        );

        ContextInitializer.initialize(AppContext.getAppProvider());

        ItemRepository.init();

        Thread worker = new ShadowThread(new Runnable() {
            @Override
            public final void run() {
                final Context context = AppContext.getContext();
                MediaStoreHelper.initStore(context);
                SwitchOptions options = getFunction();
                if ((options != null ? options.getMode() : null) == SwitchOptions.Mode.NONE_MODE) {
                    SystemInfoReader.getAndroidId(AppContext.getContext());
                }

                ShadowHandlerThread configHandlerThread;
                // 本地模式：创建配置分发线程并注册配置广播
                if (localMode) {
                    String threadName = StringDecoder.decode("");
                    String threadPrefix = StringDecoder.decode("");

                    configHandlerThread = new ShadowHandlerThread(threadName, threadPrefix);
                    ShadowThread.setThreadName(configHandlerThread, StringDecoder.decode(""));
                    configHandlerThread.start();
                    Looper looper = configHandlerThread.getLooper();
                    setConfigFacade(new ConfigDispatcher(looper, context, (byte) 0));

                    StatsReporter reporter = StatsReporter.INSTANCE;
                    String extraValue = StringDecoder.decode("");
                    Bundle params = new Bundle();
                    params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                    if (!TextUtils.isEmpty(extraValue)) {
                        params.putString(StringDecoder.decode(""), extraValue);
                    }

                    StatsReporter.report(params, true);

                    BroadcastManager listener = BroadcastManager.INSTANCE;
                    String[] keys = new String[5];
                    keys[0] = getFirstKey();
                    keys[1] = StringDecoder.decode("");
                    keys[2] = getSecondKey();
                    keys[3] = StringDecoder.decode("");
                    keys[4] = StringDecoder.decode("");
                    BroadcastManager.addLowerCaseKeys(keys);
                    AppContext.registerListener(new ActivityListener());
                    if (AppContext.shouldReportStats()) {
                        BroadcastManager.reportStats();
                    }
                    listener = BroadcastManager.INSTANCE;
                    BroadcastManager.registerNetworkReceiver();
                    String action = StringDecoder.decode("");
                    IntentFilter intentFilter = new IntentFilter(action);
                    intentFilter.addAction(StringDecoder.decode(""));
                    intentFilter.addAction(StringDecoder.decode(""));
                    intentFilter.addAction(StringDecoder.decode(""));
                    intentFilter.addAction(StringDecoder.decode(""));
                    intentFilter.addAction(ConfigManager.prefsName);
                    intentFilter.addAction(ServiceFacade.ACTION);
                    try {
                        listener = BroadcastManager.INSTANCE;
                        ConfigDispatcher facade = BroadcastManager.getConfigFacade();
                        if (facade == null) {
                            Intrinsics.throwNpe();
                        }
                        context.registerReceiver(new ConfigReceiver(facade), intentFilter);
                    } catch (Exception ignored) {

                    }
                }

                String action = StringDecoder.decode("");
                IntentFilter filter = new IntentFilter(action);
                filter.addAction(StringDecoder.decode(""));
                filter.addAction(StringDecoder.decode(""));

                try {
                    DateFormatter myReceiver = new DateFormatter();
                    Looper looper = ThreadManager.getHandlerThread().getLooper();
                    context.registerReceiver(myReceiver, filter, null, new Handler(looper));
                } catch (Exception ignored) {

                }

                ReflectUtil.init();

                BroadcastManager handler = BroadcastManager.INSTANCE;
                BroadcastManager.getBroadcastEnabled().set(true);
            }
        }, StringDecoder.decode(""));

        ShadowThread.setThreadName(worker, StringDecoder.decode(""));

        worker.start();

        WorkScheduler.schedule();
    }

    public static void setConfigListener(ConfigListener configListener) {
        BroadcastManager.configListener = configListener;
    }

    public static void registerCallback(StringCallback callback, String[] bindKeys) {
        String[] keys = Arrays.copyOf(bindKeys, bindKeys.length);
        boolean useFallback = keys.length == 0;
        if (useFallback) {
            keys = new String[] {StringDecoder.decode("")};
        }

        synchronized (KEY_CALLBACKS) {
            for (int i = 0; i < keys.length; i++) {

                String key = keys[i];
                if (key != null && !TextUtils.isEmpty(key)) {

                    HashSet<StringCallback> callbacks = KEY_CALLBACKS.get(key);
                    if (callbacks == null) {
                        callbacks = new HashSet<StringCallback>();
                        KEY_CALLBACKS.put(key, callbacks);

                    }
                    callbacks.add(callback);
                }
            }
        }
    }

    public static void sendEvent(EventType string) {

        if (!broadcastEnabled.get()) {
            return;
        }

        if (!AppContext.isLocalMode()) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), string);
            Context applicationContext = AppContext.getContext();
            intent.setPackage(applicationContext.getPackageName());
            try {
                applicationContext.sendBroadcast(intent);
            } catch (Throwable ignored) {

            }
        } else {
            ConfigDispatcher facade = BroadcastManager.configFacade;
            if (facade == null) {
                Intrinsics.throwNpe();
            }
            ConfigDispatcher.dispatchEvent(facade, string);
        }
    }

    public static void setConfigFacade(ConfigDispatcher facade) {
        BroadcastManager.configFacade = facade;
    }

    /**
     * 本地模式下以小写形式保存key，否则交给CC服务处理
     */
    public static void addLowerCaseKeys(String... keys) {
        if (AppContext.isLocalMode()) {
            synchronized (LOWER_CASE_KEYS) {
                for (String keyString : keys) {
                    LOWER_CASE_KEYS.add(keyString.toLowerCase(Locale.US));
                }
                Unit unit = Unit.INSTANCE;
            }
        } else {
            CCService.Launcher launcher = CCService.LAUNCHER;
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), keys);
            CCService.Launcher.start(intent);
        }
    }

    public static HashMap<ChannelReader, Triple<Integer, String, String>> getChannelMap() {
        return channelMap;
    }

    public static void sendIntMapBroadcastSilently(HashMap<String, Integer> timesNumMap) {
        Intent set = new Intent(StringDecoder.decode(""));
        Context context = AppContext.getContext();
        set.setPackage(context.getPackageName());
        set.putExtra(StringDecoder.decode(""), timesNumMap);
        try {
            context.sendBroadcast(set);
        } catch (Throwable ignored) {

        }
    }


    public static void sendEventIfReady(EventType event) {

        if (!broadcastEnabled.get()) {
            return;
        }

        ConfigDispatcher facade = configFacade;
        if (facade == null) {
            Intrinsics.throwNpe();
        }
        facade.dispatch(event, false);
    }


    public static boolean isKeyAllowed(final String key) {
        Boolean result;
        if (resultCache.containsKey(key)) {
            result = resultCache.get(key);
            if (result == null) {
                Intrinsics.throwNpe();
            }

            return result.booleanValue();
        }

        boolean allow;
        synchronized (FORCED_KEYS) {
            if (FORCED_KEYS.contains(key)) {
                allow = true;
            } else {
                allow = checksumMatches(key);
            }

            resultCache.put(key, allow);
        }

        return allow;
    }

    /**
     * 上报两条统计事件
     */
    public static final void reportStats() {
        Bundle params = new Bundle();
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        String modeValue;
        modeValue = AppContext.isTestMode() ? StringDecoder.decode("") : StringDecoder.decode("");
        params.putString(StringDecoder.decode(""), modeValue);
        AppContext.reportEvent(StringDecoder.decode(""), 84066677, params);

        params = new Bundle();
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), StringDecoder.decode(""));
        params.putString(StringDecoder.decode(""), String.valueOf(ConfigManager.getStatus()));
        AppContext.reportEvent(StringDecoder.decode(""), 84066677, params);
    }

    public static final ConfigDispatcher getConfigFacade() {
        return configFacade;
    }

    public static final String getFirstKey() {
        return Switch_Key;
    }

    // 启动后 1~15 秒内
    public static boolean isWithinWindow() {
        long now = System.currentTimeMillis() - AppContext.getStartTime();
        return 1L <= now && 15000L >= now;
    }


    public static HashSet<String> copyLowerCaseKeys() {
        HashSet<String> filtered;
        synchronized (LOWER_CASE_KEYS) {
            filtered = new HashSet<String>(BroadcastManager.LOWER_CASE_KEYS);
        }
        return filtered;
    }


    public static final AtomicBoolean getBroadcastEnabled() {
        return broadcastEnabled;
    }

    public static void notifyConfigResult() {
        if (AppContext.isTestMode()) {
            if (configListener != null) {
                configListener.onFailure();
            }

        } else {
            if (configListener != null) {
                configListener.onSuccess();
            }
        }

    }

    public static void sendNamedBroadcast(String name) {
        Intent set = new Intent(StringDecoder.decode(""));
        Context context = AppContext.getContext();
        set.setPackage(context.getPackageName());
        set.putExtra(StringDecoder.decode(""), name);
        try {
            context.sendBroadcast(set);
        } catch (Throwable ignored) {

        }
    }

    public static String getNetworkAction() {
        return networkAction;
    }

    /**
     * 比较签名与key的CRC32值（对100取模）的十位数是否相同；校验开关关闭时直接放行
     *
     * @param key
     * @return
     */
    public static boolean checksumMatches(String key) {
        if (!readCheckFlag()) {
            return true;
        }

        String signature = AppContext.getSignature();
        CRC32 crc32 = new CRC32();
        Charset charset = Charsets.UTF_8;

        byte[] byteArray = signature.getBytes(charset);
        crc32.update(byteArray);
        long value1 = crc32.getValue() % 100;
        int signatureDigit = (int) value1 / 10;
        crc32.reset();
        charset = Charsets.UTF_8;

        byteArray = key.getBytes(charset);
        crc32.update(byteArray);

        long value2 = crc32.getValue() % 100;
        return signatureDigit == (int) value2 / 10;
    }

    public static final String getSecondKey() {
        return Def_Key;
    }

    // 注册网络变化通知：API 26 及以上且有权限时用 ConnectivityManager，否则用广播
    public static final void registerNetworkReceiver() {
        Context context = AppContext.getContext();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && ContextCompat.checkSelfPermission(context, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            Object networkService = context.getSystemService(StringDecoder.decode(""));
            ConnectivityManager connectivityManager = (ConnectivityManager) networkService;

            try {
                ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public final void onAvailable(Network network) {
                        super.onAvailable(network);
                        BroadcastManager.sendEvent(EventType.NETWORK_CHANGED);
                    }
                };
                connectivityManager.registerDefaultNetworkCallback(callback);
            } catch (SecurityException ignored) {

            }
            return;
        }
        IntentFilter filter = new IntentFilter(networkAction);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                String action;
                if (intent != null) {
                    action = intent.getAction();
                } else {
                    action = null;
                }

                BroadcastManager manager = BroadcastManager.INSTANCE;
                if (TextUtils.equals(getNetworkAction(), action)) {
                    BroadcastManager.sendEvent(EventType.NETWORK_CHANGED);
                }

            }
        }, filter);
    }

    /**
     * 从分发器中按类型查找模块；分发器尚未创建且 create 为 true 时新建一个实例
     */
    public final ConfigModule findModule(Class<? extends ConfigModule> type, boolean create) {
        try {
            ConfigDispatcher facade = configFacade;
            ConfigModule found = null;
            if (facade != null) {
                Iterator<ConfigModule> iterator = facade.modules.iterator();
                while (iterator.hasNext()) {
                    ConfigModule module = iterator.next();
                    if (module.getClass().equals(type)) {
                        found = module;
                        break;
                    }
                }
                return found;
            }
            if (create) {
                return type.getConstructor(Context.class).newInstance(AppContext.getContext());
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
