package startup;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the splash it was made for: where it came from ({@link #source}: 1 when the app was already
 * running beneath it, 0 on a cold start) and when its loading began ({@link #startedAt}, set by the
 * splash). It stops following once the splash is destroyed.
 */
public final class ChannelReader implements Application.ActivityLifecycleCallbacks {

    public long startedAt;
    public int source;
    private final Activity splash;

    public ChannelReader(Activity splash) {
        this.splash = splash;
        this.source = splash.isTaskRoot() ? 0 : 1;
        splash.getApplication().registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity == splash) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
