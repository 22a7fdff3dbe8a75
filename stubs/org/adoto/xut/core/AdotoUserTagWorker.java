/*
 * Stand-in for the user-tag SDK's worker (org.adoto.xut.core.AdotoUserTagWorker, not served). Plain: a
 * run (by WorkManager, or by the scheduler's Handler through DelayedTask) takes the tag data it is given
 * as the user's current tags; the SDK's own tag request to its maker's server is not made.
 */
package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Map;

public class AdotoUserTagWorker extends Worker {

    private static volatile Map<String, Object> currentTags;

    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        run(getInputData());
        return Result.success();
    }

    static void run(Data data) {
        currentTags = data.getKeyValueMap();
    }

    public static Map<String, Object> getCurrentTags() {
        return currentTags;
    }

    /** The same run, posted on a Handler for delays under 15 minutes. */
    public static class DelayedTask implements Runnable {
        private final String name;
        private final Data data;

        public DelayedTask(String name, Data data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public void run() {
            AdotoUserTagWorker.run(data);
        }
    }
}
