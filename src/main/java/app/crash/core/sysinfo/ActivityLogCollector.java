/*
 * Keeps a short history of activity lifecycle events and writes it out when an uncaught crash is
 * handled. Building an instance registers it for lifecycle callbacks, and most callbacks add an
 * entry to a static 50-slot ring buffer. The buffer and its write position are static, so every
 * instance shares them, and lock guards both for append and writeLog. The most recently created
 * activity is held weakly so finishCurrentActivity can close it. On a crash, writeLog turns the
 * buffer into text, numbered from oldest to newest, and stores it in the context's memory store
 * under key.
 */
package app.crash.core.sysinfo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.crash.core.CrashContext;
import app.crash.core.CrashHandler;
import app.strings.StringDecoder;

import java.lang.ref.WeakReference;

public class ActivityLogCollector extends CrashHandler implements Application.ActivityLifecycleCallbacks
{
    /**
     * Application the lifecycle callbacks are registered on.
     */
    public Application mApp;
    /**
     * Set on each creation, so it holds the activity created last; it is cleared when that
     * activity is destroyed or finished.
     */
    public static WeakReference<Activity> mWeakRef = null;
    /**
     * Key under which writeLog stores the collected text.
     */
    public static final String key = StringDecoder.decode("");
    /**
     * Guards buffers and curPos, so an append cannot run while writeLog reads them.
     */
    public static final Object lock = new Object();
    public static int cap = 50;
    /**
     * Allocated once with cap slots when the class loads; the wrap check and writeLog both read
     * cap as its length.
     */
    public static String[] buffers = new String[cap];
    /**
     * Slot for the next write; once the buffer has wrapped, it also points at the oldest entry.
     */
    public static int curPos = 0;
    public ActivityLogCollector(Application app)
    {
        mApp = app;
        mApp.registerActivityLifecycleCallbacks(this);
    }
    // Ring buffer: overwrites the oldest entry once full
    public static void append(String shortName, String msg)
    {
        // Builds the entry before taking the lock, so only the slot write happens under it.
        String item = shortName + StringDecoder.decode("") + msg;
        synchronized(lock)
        {
            // Wraps around: after 50 appends curPos is 50, so the 51st entry goes to slot 0 and
            // replaces the oldest.
            if(curPos>=cap) curPos = 0;
            buffers[curPos] = item;
            ++curPos;
        }
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {
        append(activity.getClass().getSimpleName(), StringDecoder.decode(""));
        mWeakRef = new WeakReference<Activity> (activity);
    }
    @Override
    public void onActivityDestroyed(Activity activity)
    {
        append (activity.getClass().getSimpleName(), StringDecoder.decode(""));
        // Clears the reference only when the destroyed activity is the one held, so destroying an
        // older activity keeps a newer one.
        if (mWeakRef != null && activity == mWeakRef.get())
        {
            mWeakRef.clear();
            mWeakRef = null;
        }
    }
    @Override
    public void onActivityPaused(Activity activity)
    {
        append (activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }
    @Override
    public void onActivityResumed(Activity activity)
    {
        append (activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {

    }
    @Override
    public void onActivityStarted(Activity activity)
    {
        append(activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }
    @Override
    public void onActivityStopped(Activity activity)
    {
        append (activity.getClass().getSimpleName(), StringDecoder.decode(""));
    }
    @Override
    public void finishCurrentActivity()
    {
        // Reads the static field once, so the null check and get() use the same reference.
        WeakReference<Activity> ref = mWeakRef;
        if (ref != null)
        {
            Activity activity = ref.get();
            if (activity != null)
            {
                activity.finish();
                // Reset after finishing, so a second call does not finish the same activity again.
                mWeakRef = null;
            }
        }
    }
    // Writes the buffered entries oldest first
    public final void writeLog(CrashContext context)
    {
        // Holding the lock for the whole walk stops appends from moving curPos partway through.
        synchronized(lock)
        {
            StringBuilder sb = new StringBuilder();
            try
            {
                int index=0;
                // Slots from curPos to the end hold the older entries, then slots before curPos.
                // For example, after 53 appends curPos is 3, so slots 3 to 49 are written and then
                // 0 to 2. Null slots, which exist before the first wrap, are skipped.
                for (int i=curPos;i<cap;++i)
                {
                    if(buffers[i] != null)
                    {
                        // index counts only the entries written, so the numbering runs from 0 with
                        // no gaps.
                        sb.append(index);
                        sb.append(StringDecoder.decode(""));
                        sb.append(buffers[i]);
                        sb.append(StringDecoder.decode(""));
                        ++index;
                    }
                }
                for (int i=0;i<curPos;++i)
                {
                    if(buffers[i] != null)
                    {
                        sb.append(index);
                        sb.append(StringDecoder.decode(""));
                        sb.append(buffers[i]);
                        sb.append(StringDecoder.decode(""));
                        ++index;
                    }
                }
            }
            catch(Throwable throwable)
            {

            }
            // Stores whatever text was built, even if an exception cut the loops short.
            context.getMemoryStore().putValue(key, sb.toString());
        }
    }
    @Override
    public void handleUncaught(CrashContext context, Thread t, Throwable e)
    {
        writeLog (context);
    }
}
