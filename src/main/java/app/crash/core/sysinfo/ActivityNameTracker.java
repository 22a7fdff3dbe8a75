/*
 * Records the window token of each destroyed activity together with its class's simple name, in an
 * access-ordered map capped at 50 entries. When a crash is handled and the exception's simple
 * class name contains a marker, the text between two markers in its message is used as a token.
 * The name found for that token is logged and put in the memory store.
 */
package app.crash.core.sysinfo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import app.crash.core.CrashContext;
import app.crash.core.CrashHandler;
import app.strings.StringDecoder;

import java.util.LinkedHashMap;
import java.util.Map;

public class ActivityNameTracker extends CrashHandler implements Application.ActivityLifecycleCallbacks
{
    // Access-ordered map that drops the least recently used entry beyond maxSize
    public static <K, V> Map<K, V> createLruMap(final int maxSize)
    {
        // The initial capacity maxSize*10/7 with load factor 0.7 leaves room for maxSize entries.
        // For 50 it asks for 71, which HashMap rounds up to 128, and the resize threshold of 89
        // stays above 50. The true flag makes get() count as an access.
        return new LinkedHashMap<K, V>((maxSize * 10 / 7), 0.7f, true) {
            @Override
            public boolean removeEldestEntry(Map.Entry<K, V> entry) {
                // Checked after each insert, so the 51st distinct key evicts the entry accessed
                // least recently.
                return size() > maxSize;
            }
        };
    }
    public Map<String, String> activityNames = createLruMap(50);
    public ActivityNameTracker(Application app)
    {
        app.registerActivityLifecycleCallbacks(this);
    }
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle)
    {

    }
    @Override
    public void onActivityDestroyed(Activity activity)
    {
        try
        {
            // The token's toString() must match the text taken from the exception message in
            // handleUncaught. Any exception while reading the window attributes is swallowed, and
            // no entry is added.
            String binder = activity.getWindow().getAttributes().token.toString();
            String name = activity.getClass().getSimpleName();
            activityNames.put(binder, name);
        }
        catch (Throwable throwable)
        {

        }
    }
    @Override
    public void onActivityPaused(Activity activity)
    {

    }
    @Override
    public void onActivityResumed(Activity activity)
    {

    }
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
    {

    }
    @Override
    public void onActivityStarted(Activity activity)
    {

    }
    @Override
    public void onActivityStopped(Activity activity)
    {

    }
    @Override
    public void handleUncaught(CrashContext context, Thread t, Throwable e)
    {
        if(e.getClass().getSimpleName().contains(StringDecoder.decode("")))
        {
            String msg = e.getMessage();
            // index1 is the position just after the first marker (where it was found plus its
            // length), and index2 is where the second marker starts.
            int index1 = msg.indexOf(StringDecoder.decode("")) + StringDecoder.decode("").length();
            int index2 = msg.indexOf(StringDecoder.decode(""));
            // Extracts a key only when the end does not come before the start.
            if(index1>=0 && index2>=0 && index2>=index1)
            {
                String key = msg.substring(index1, index2);
                // The result is null if the token was never recorded or was evicted; null is still
                // logged and stored.
                String val = activityNames.get(key);
                Log.e(StringDecoder.decode(""), StringDecoder.decode("") + val);
                context.getMemoryStore().putValue(StringDecoder.decode(""), val);
            }
        }
    }
}
