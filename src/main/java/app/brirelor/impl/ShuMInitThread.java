/*
 * Background worker that initialises Main. It loads the native library "du", calls Main.init and
 * raises the flag returned by ShuMUtils.getInitFlag. When both store and appId are non-null, it
 * then configures the store, saves the id and requests a query id. Any Throwable from the init
 * steps ends the run silently.
 */
package app.brirelor.impl;

import android.content.Context;
import android.text.TextUtils;

import app.device.check.NativeLibLoader;

import cn.shuzilm.core.Main;

import com.didiglobal.booster.instrument.ShadowThread;

public class ShuMInitThread extends Thread {

    public final Context context;
    public final String store;
    public final String appId;

    public ShuMInitThread(String name, Context context, String store, String appId) {
        super(ShadowThread.makeThreadName(name, "\u200borg.brirelor.ShuMUtils$2"));
        this.context = context;
        this.store = store;
        this.appId = appId;
    }

    public void run() {
        NativeLibLoader.loadNativeLibrary(context, "du");
        try {
            Main.init(context, "YOUR_SHUZILM_KEY");
            // Set only after Main.init returns, so a failed init leaves saveData returning -1 and
            // the other enabled-gated wrappers returning null.
            ShuMUtils.getInitFlag().set(true);
            String storeValue = store;
            if (storeValue != null) {
                String appIdValue = appId;
                if (appIdValue != null) {
                    ShuMUtils.setStoreConfig(context, storeValue);
                    ShuMUtils.saveData("id", appIdValue);
                    ShuMUtils.getQueryIdByType(context, storeValue, null, 1, new ShuMListener() {
                        public void handler(String result) {
                            // Empty results are dropped so an already cached queryId is not
                            // overwritten.
                            if (!TextUtils.isEmpty(result)) {
                                ShuMUtils.setQueryId(result);
                            }
                        }
                    });
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
