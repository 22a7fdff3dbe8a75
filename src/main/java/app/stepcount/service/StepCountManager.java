/*
 * Tracks a daily step total made of the count read from the bound step-counter service plus a
 * stored extra amount, and keeps a dated record of it in the key-value store. start launches and
 * binds StepService2 and schedules refresh message 1 on the shared handler. StepServiceConnection
 * stores the service proxy once bound, and StepRefreshHandler then calls setBaseSteps, recordSteps
 * and getSteps and reschedules itself every interval. All state lives in static fields, shared
 * through INSTANCE and the static accessors.
 */
package app.stepcount.service;

import android.content.Context;
import android.content.Intent;

import com.weldeza.stepcount.stepcounter.IStepCounterInterface;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import app.home.StepService2;

import app.storage.mmkv.KvStore;
import app.strings.StringDecoder;

import kotlin.random.Random;
import kotlin.text.StringsKt;

/**
 * 步数管理器
 * 负责步数数据的获取、记录和管理
 */
public final class StepCountManager {
    /**
     * Single shared instance; every field is static, so its methods and the static accessors read
     * the same state.
     */
    public static final StepCountManager INSTANCE = new StepCountManager();

    // 基础步数（步数服务返回的步数）
    public static int baseSteps = 0;
    
    // 步数刷新间隔
    public static long interval = 1800000L;
    
    // 是否启用功能（默认启用）
    public static boolean enabled = true;
    
    // 步数计数器服务
    public static IStepCounterInterface stepCounterService = null;
    
    // 步数刷新处理器
    public static final StepRefreshHandler handler = new StepRefreshHandler();
    
    // 服务启动标志
    public static volatile boolean isServiceStarted = false;

    // 存储相关常量
    public static final String delayKey = StringDecoder.decode("");
    public static final String recordKey = StringDecoder.decode("");
    public static final String savedRecordKey = StringDecoder.decode("");
    public static final String stepDataKey = StringDecoder.decode("");
    public static final String stepCountKey = StringDecoder.decode("");
    public static final String lastCheckKey = StringDecoder.decode("");
    public static final String lastSeqKey = StringDecoder.decode("");
    public static final String lastStepKey = StringDecoder.decode("");

    static {
        // 返回值未使用
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public static final String delimiter = StringDecoder.decode("");

    // 记录中使用的日期格式
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault());
    
    /**
     * 获取当前步数（基础步数 + 存储的附加步数）
     */
    public final int getSteps() {
        // When enabled, adds the stored extra amount, falling back to 450 if none is stored; for
        // example baseSteps 3000 with nothing stored gives 3450.
        return enabled ? baseSteps + KvStore.companion.getInt(delayKey, 450) : baseSteps;
    }
    
    /**
     * 设置步数刷新间隔
     */
    public final void setInterval(long value) {
        // Skipping an unchanged value avoids cancelling and restarting the pending refresh for
        // nothing.
        if (interval != value) {
            // Cancels the queued refresh so only one message 1 stays pending after the change.
            handler.removeMessages(1);
            interval = value;
            // An interval of exactly 30000 ms triggers a refresh at once instead of after one
            // interval; the handler then reschedules every 30000 ms.
            if (value == 30000L) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessageDelayed(1, value);
            }
        }
    }
    
    /**
     * 启动步数管理
     */
    public final void start(Context context) {
        // Calls after a successful start return here, so the service is bound only once.
        if (isServiceStarted) {
            return;
        }
        try {
            Intent intent = new Intent(context, StepService2.class);
            context.startService(intent);
            // The connection callback sends an immediate refresh once bound, in addition to the
            // delayed one below.
            context.bindService(intent, new StepServiceConnection(), Context.BIND_AUTO_CREATE);
            handler.sendEmptyMessageDelayed(1, interval);
            // Set last, so the flag stays false if starting or binding throws.
            isServiceStarted = true;
        } catch (Exception e) {
            // 启动失败时不记为已启动，下次调用再试
        }
    }

    
    /**
     * 记录步数
     */
    public final void recordSteps(int steps) {
        // Records are stored as the formatted date, a slash, then the step count.
        String currentDate = dateFormat.format(new Date());
        String record = KvStore.companion.getString(recordKey, "");
        boolean isEmpty = (record == null || record.length() == 0);
        
        // With no record yet, picks an extra amount from 1000 to 1999 and stores today's record
        // without touching the backups.
        if (isEmpty) {
            int randomDelay = Random.Default.nextInt(1000, 2000);
            KvStore.companion.putInt(delayKey, randomDelay);
            KvStore.companion.putString(recordKey, currentDate + "/" + steps);
            return;
        }
        
        // The first part is taken as the record's date and the second as its step count.
        String[] parts = StringsKt.split(record, new String[]{delimiter}, false, 0).toArray(new String[0]);
        if (!currentDate.equals(parts[0])) {
            // 新的一天，重新生成附加步数
            int randomDelay = Random.Default.nextInt(200, 500);
            KvStore.companion.putInt(delayKey, randomDelay);
            KvStore.companion.putString(recordKey, currentDate + "/" + steps);
            
            // 保存记录到备份：从最旧的一天往前挪，每天各留一份
            KvStore.companion.putString(lastStepKey, KvStore.companion.getString(lastSeqKey, ""));
            KvStore.companion.putString(lastSeqKey, KvStore.companion.getString(lastCheckKey, ""));
            KvStore.companion.putString(lastCheckKey, KvStore.companion.getString(stepCountKey, ""));
            KvStore.companion.putString(stepCountKey, KvStore.companion.getString(stepDataKey, ""));
            KvStore.companion.putString(stepDataKey, KvStore.companion.getString(savedRecordKey, ""));
            KvStore.companion.putString(savedRecordKey, record);
            return;
        }
        
        int savedSteps = Integer.parseInt(parts[1]);
        // Rewrites the record only when the count changed, so unchanged refreshes cost no write.
        if (savedSteps != steps) {
            KvStore.companion.putString(recordKey, currentDate + "/" + steps);
        }
    }


    /**
     * Called by StepRefreshHandler with the count just read from the service.
     */
    public final void setBaseSteps(int steps) {
        baseSteps = steps;
    }

    public static IStepCounterInterface getStepCounterService() {
        return stepCounterService;
    }

    public static void setStepCounterService(IStepCounterInterface service) {
        stepCounterService = service;
    }

    public static StepRefreshHandler getHandler() {
        return handler;
    }

    public static long getInterval() {
        return interval;
    }
}
