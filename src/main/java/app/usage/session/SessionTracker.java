/*
 * Follows activity start and stop callbacks to decide when a usage session begins and to report
 * how long each activity was visible. The session flags are static and shared by every registered
 * instance. activityCount and activityStartTimes are per instance. The first start pauses the
 * StatsManager scheduler. Each start stores a millisecond id for its activity. The stop for which
 * recordCounter returns 0 records the stop time and resumes the scheduler.
 */
package app.usage.session;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.device.AppContext;
import app.usage.core.session.report.task.ExplicitReport;
import app.util.PermissionChecks;
import app.util.SharedPrefs;
import app.startup.StatsManager;
import app.strings.StringDecoder;

public final class SessionTracker implements Application.ActivityLifecycleCallbacks {

    /** Constants */
    private static final long ONE_MINUTE = 60000; // 60 秒
    private static final long FIVE_MINUTES = 5 * 60 * 1000; // 5 分钟

    /**
     * Holds each started activity with its id until that activity stops.
     */
    public HashMap<Activity, String> activityStartTimes;

    /**
     * Set whenever a session start is reported and cleared only by endSession.
     */
    public static boolean sessionActive; // 会话是否处于活动状态


    /**
     * True until the first trackable start in this class's lifetime.
     */
    public static boolean firstLaunch;

/**
 * Canonical names that never open a session. They are still counted and timed. The set starts
 * empty.
 */
public static HashSet<String> excludedActivities;

/**
 * Activities started but not yet stopped.
 */
public AtomicInteger activityCount;


/**
 * Time of the last stop that reached count 0. It stays 0 until then, which makes the first gaps
 * huge.
 */
public long lastActivityTime;

// 使用静态初始化块来初始化静态变量


    static {
        sessionActive = false;
        firstLaunch = true;
        excludedActivities = new HashSet<>(10);
    }

    public SessionTracker() {
        activityCount = new AtomicInteger(0);
        activityStartTimes = new HashMap<>(20);
    }

    public static void register(Application ctx) {
        ctx.registerActivityLifecycleCallbacks(new SessionTracker());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // 不做任何事情
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {

    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {

    }

    /**
     * getCanonicalName is null for anonymous classes. HashSet accepts null, so such an activity is
     * excluded only if null was added.
     */
    public static final synchronized boolean isTrackable(Activity activity) {
        return !excludedActivities.contains(activity.getClass().getCanonicalName());
    }

    public static void endSession() {
        sessionActive = false;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // Nothing to do
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Checked before the increment, so only the start that leaves zero visible activities
        // pauses the scheduler.
        if (activityCount.get() == 0) {
            StatsManager.getInstance().pauseScheduler();
        }

        boolean b = isTrackable(activity);
        if (b) {
            // First launch wins, then a new day, then a gap. isNewDay is not called on the first
            // launch, so the stored day is first updated on a later start.
            if (firstLaunch) {
                reportEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                firstLaunch = false;
                sessionActive = true;
            } else if (isNewDay()) {
                reportEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                sessionActive = true;
            } else if (!sessionActive) {
    // 不在活动会话中：距上次全部停止超过 5 分钟（或时钟回拨）时才视为新会话
                long now = System.currentTimeMillis();
                // Example: last full stop at 10:00. A start at 10:06 opens a session; a start at
                // 10:04 reports nothing. A negative gap also opens a session.
                if (now - lastActivityTime > FIVE_MINUTES || (now - lastActivityTime < 0)) {
                    reportEvent(activity.getClass().getCanonicalName(), StringDecoder.decode(""));
                    sessionActive = true;
                }
            }
        }

        if (activityCount.get() == 0) {
            // 2 << 20 is 2097152. It is sent only on the transition from zero visible activities.
            StatsManager.getInstance().reportCode(2 << 20);
        }
        int nextCount = activityCount.incrementAndGet();
        reportProcessState(nextCount);
        // Two activities started in the same millisecond get the same id.
        String sessionId = "" + System.currentTimeMillis();
        activityStartTimes.put(activity, sessionId);
        ExplicitReport report = EventReporter.getService().getExplicitReport();
        report.setExplicitOnly();
        report.bindSession(sessionId);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int currentCount = activityCount.decrementAndGet();
        // Null if this activity had no recorded start.
        String sessionId = activityStartTimes.remove(activity);
        if (reportProcessState(currentCount) == 0) {
            Bundle bundle = new Bundle();
            // 1 << 9 is 512.
            bundle.putInt(StringDecoder.decode(""), 1 << 9);
            StatsManager.getInstance().collectExtra(bundle);
            long nowstop = System.currentTimeMillis();
            long stopgap = nowstop - lastActivityTime;
            // Measures the gap from the previous full stop. Example: 90 s or a negative gap takes
            // the closed path with code 1048642; 30 s reports only the duration.
            if (stopgap < 0 || stopgap > ONE_MINUTE) {
                reportActivityClosed(activity, sessionId);
            } else {
                reportActivityStopped(activity, sessionId);
            }
            StatsManager.getInstance().reportCode(2 << 10);
            // Updated after the comparison so that the gap uses the previous value.
            lastActivityTime = nowstop;
            StatsManager.getInstance().resumeScheduler();
        } else {
            reportActivityStopped(activity, sessionId);
        }
    }

    /**
     * onActivityStopped treats a return of 0 as no activities left visible.
     */
    public final int reportProcessState(int currentCount) {
        return StatsManager.getInstance().recordCounter(Process.myPid(), currentCount);
    }

    public final void reportActivityClosed(Activity activity, String sessionId) {
        reportActivityDuration(activity, sessionId);
        StatsManager.getInstance().reportCode(1048642);
    }

    public final void reportEvent(String activityClassName, String eventDetail) {
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), AppContext.getPackageName());
        bundle.putString(StringDecoder.decode(""), activityClassName);
        bundle.putString(StringDecoder.decode(""), eventDetail);
        EventReporter.getService().reportEventWithData(84019829, bundle);
    }

    public final boolean isNewDay() {
        Calendar calendar;
        try {
            // If the zone cannot be obtained, the day counts as not new.
            calendar = Calendar.getInstance(TimeZone.getTimeZone(StringDecoder.decode("")));
        } catch (Exception e) {
            return false;
        }
        // Today's local midnight is compared with the stored one and saved when different. The
        // result is true once per calendar day: two starts on the same day give true, then false.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();
        long lastUpdate = SharedPrefs.getLongPref(StringDecoder.decode(""), 0L);
        if (today != lastUpdate) {
            SharedPrefs.putLongPref(StringDecoder.decode(""), today);
        }
        return today != lastUpdate;
    }

    public final void reportActivityStopped(Activity activity, String sessionId) {
        reportActivityDuration(activity, sessionId);
    }

    public final void reportActivityDuration(Activity activity, String sessionId) {
        String activityClassName = activity.getClass().getCanonicalName();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), activityClassName);
        ExplicitReport explicitReport = EventReporter.getService().getExplicitReport();
        explicitReport.setSessionId(sessionId);

        if (PermissionChecks.isLocationEnabled()) {
            // The value is reported only when it lies between 300 and 21,600,000 inclusive, and
            // only when PermissionChecks.isLocationEnabled returns true.
            long duration = explicitReport.addTimestamp(bundle).getLong(StringDecoder.decode(""));
            if (duration < 300L) {
                return;
            }
            if (duration > 6 * 60 * 60 * 1000) { // 6 小时
                return;
            }
            explicitReport.report(84040821, bundle);
        }
    }
}
