package app.config.settings.sync;

import android.os.Bundle;
import android.os.Handler;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

import app.base.device.AppContext;
import app.thread.ThreadManager;
import app.config.stats.report.EventReporter;
import app.strings.StringDecoder;

/**
 * 处理用户标签的延时调度到请求任务
 */
public class UserTagScheduler {

    public static Handler handler = new Handler(ThreadManager.getHandlerThread().getLooper());

    /**
     * 执行计划任务
     * 延时不足15分钟时由 handler 延时执行，否则交给 WorkManager
     *
     * @param data       用户标签的数据
     * @param delay_time 标签更新的间隔时间
     */
    public static void scheduleTagUpload(final Data data, long delay_time) {
        if (delay_time < 15 * 60 * 1000) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.DelayedTask(StringDecoder.decode(""), data),
                        delay_time);
        } else {
            Constraints.Builder builder = new Constraints.Builder();
            Constraints constraints = builder.setRequiredNetworkType(
                    NetworkType.CONNECTED
            )
                    .setRequiresBatteryNotLow(false)
                    .setRequiresCharging(false)
                    .setRequiresStorageNotLow(false)
                    .build();
            //运行在后台的任务
            try {
                WorkManager.getInstance(AppContext.getContext()).cancelUniqueWork(StringDecoder.decode(""));
                OneTimeWorkRequest myWorkRequest = new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class)
                        .setInputData(data)
                        .setConstraints(constraints)
                        .setInitialDelay(delay_time, TimeUnit.MILLISECONDS).setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                        .build();
                WorkManager.getInstance(AppContext.getContext()).enqueueUniqueWork(StringDecoder.decode(""), ExistingWorkPolicy.KEEP, myWorkRequest);
            } catch (Exception e) {
                Bundle bundle = new Bundle();
                bundle.putString(StringDecoder.decode(""), StringDecoder.decode(""));
                bundle.putString(StringDecoder.decode(""), e.getMessage());
                EventReporter.sendEvent(84037493, bundle, false);
            }
        }
    }

}
