/*
 * Guards each call into Main behind static AtomicBoolean flags. init claims initStarted once,
 * checks the SDK classes on the main thread, then starts ShuMInitThread, which sets enabled and,
 * through setStoreConfig, eventEnabled. Until their flags are set, wrappers return -1 or null, or
 * do nothing. The query id is cached in queryId, filled by the thread's listener or lazily by
 * getOrQueryId.
 */
package app.brirelor.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import cn.shuzilm.core.Main;

import com.didiglobal.booster.instrument.ShadowThread;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShuMUtils {

    /**
     * Set true by ShuMInitThread via getInitFlag after Main.init returns; saveData, both query
     * methods and sendEvent require it.
     */
    public static AtomicBoolean enabled = new AtomicBoolean(false);

    /**
     * Claimed by init; saveData, getQueryIdByType, getOrQueryId and setStoreConfig also require
     * it, but sendEvent does not.
     */
    public static AtomicBoolean initStarted = new AtomicBoolean(false);

    /**
     * Raised only by setStoreConfig; sendEvent needs it together with enabled.
     */
    public static AtomicBoolean eventEnabled = new AtomicBoolean(false);

    /**
     * getOrQueryId asks Main only while this is null or empty.
     */
    public static String queryId;

    public static int saveData(String appId, String did) {
        if (!active.get()) {
            return -1;
        }
        if (!initStarted.get()) {
            return -1;
        }
        if (!enabled.get()) {
            return -1;
        }
        return Main.setData(appId, did);
    }

    public static String setQueryId(String id) {
        queryId = id;
        return queryId;
    }

    public static Map getQueryIdByType(Context context, String storeId, String extra, int type, ShuMListener shuMListener) {
        if (!active.get()) {
            return null;
        }
        if (!ShuMUtils.initStarted.get()) {
            return null;
        }
        if (!ShuMUtils.enabled.get()) {
            return null;
        }
        return Main.getQueryID(context, storeId, extra, type, shuMListener);
    }

    public static Map sendEvent(Context context, String storeId, String event, String data, ShuMListener shuMListener) {
        if (!active.get()) {
            return null;
        }
        if (!enabled.get() || !eventEnabled.get()) {
            return null;
        }
        return Main.onEvent(context, storeId, event, data, 1, shuMListener);
    }

    public static void ensureLoaded() {
        verifyClasses();
    }

    public static void setStoreConfig(Context context, String store) {
        if (!active.get()) {
            return;
        }
        if (!ShuMUtils.initStarted.get()) {
            return;
        }
        Main.setConfig("store", store);
        eventEnabled.set(true);
    }

    public static void startInit(Context context, String appId, String store) {
        initAsync(context, appId, store);
    }

    public static AtomicBoolean getInitFlag() {
        return enabled;
    }

    public static void initAsync(Context context, String appId, String store) {
        Thread thread = new ShuMInitThread("SMI", context, store, appId);
        ShadowThread.setThreadName(thread, "\u200borg.brirelor.ShuMUtils");
        thread.start();
    }

    public static String getOrQueryId(Context context, String storeId, String extra) {
        if (!active.get()) {
            return null;
        }
        if (!ShuMUtils.initStarted.get()) {
            return null;
        }
        if (!ShuMUtils.enabled.get()) {
            return null;
        }
        if (TextUtils.isEmpty(queryId)) {
            queryId = Main.getQueryID(context, storeId, extra);
        }
        return queryId;
    }

    @MainThread
    public static void verifyClasses() {
        // Throws on a thread without a Looper; init only calls this on the main thread.
        if ((Looper.myLooper() == null)) {
            throw new RuntimeException();
        }
        // Loading errors are ignored; the call just forces both classes to load on this thread.
        try {
            Class.forName("cn.shuzilm.core.Main");
            Class.forName("cn.shuzilm.core.DUHelper");
        } catch (Throwable ignored) {
        }
    }

    public static void init(final Context context, final String appId, final String store) {
        if (!active.get()) {
            return;
        }
        // getAndSet checks and claims in one atomic step, so concurrent callers start at most one
        // init thread.
        if (initStarted.getAndSet(true)) {
            return;
        }
        if (Looper.getMainLooper() == Looper.myLooper()) {
            verifyClasses();
            initAsync(context, appId, store);
        } else {
            // Off the main thread, the same two steps are posted to the front of the main queue,
            // so verifyClasses runs where a Looper exists.
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    ensureLoaded();
                    startInit(context, appId, store);
                }
            });
        }
    }

    /**
     * Master switch checked first by init and by every wrapper that calls Main; it starts true and
     * nothing here clears it.
     */
    public static AtomicBoolean active = new AtomicBoolean(true);
}
