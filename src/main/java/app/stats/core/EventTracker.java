package app.stats.core;

import app.startup.StatsManager;

/** Sends what the statistics queues hold: each queue uploads half a second later. */
public class EventTracker {

    public static final EventTracker INSTANCE = new EventTracker();

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void flush() {
        StatsManager stats = StatsManager.getInstance();
        if (!stats.isStarted()) {
            return;
        }
        stats.getSchedulerInstance().enqueueDelayedPayload("", 500L);
        stats.getDispatcherInstance().enqueueDelayedPayload("", 500L);
        stats.getEventQueueInstance().postUrlUpload("", 500L);
        stats.getAppInfoInstance().postUrlUpload("", 500L);
        stats.getCacheTimerInstance().postUrlUpload("", 500L);
        stats.getSessionDataInstance().postUrlUpload("", 500L);
    }

    /** Drops uploads asked for and not yet begun. */
    public void cancel() {
        StatsManager stats = StatsManager.getInstance();
        stats.getSchedulerInstance().handler.removeMessages(11);
        stats.getDispatcherInstance().handler.removeMessages(11);
    }
}
