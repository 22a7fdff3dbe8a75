package app.sdk.common.task;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the app's launcher (the splash) again.
 */
public final class SplashNavigator {
    public static final void openSplash(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
