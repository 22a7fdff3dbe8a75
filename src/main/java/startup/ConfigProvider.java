package startup;

import android.app.Activity;

import com.telbezo.cdhorcts.R;

/** The texts of the splash's exit dialog, for the activity that shows it. */
public final class ConfigProvider {

    private final Activity activity;

    public ConfigProvider(Activity activity) {
        this.activity = activity;
    }

    public String getTitle() {
        return activity.getString(R.string.splash_exit_title);
    }

    public String getMessage() {
        return activity.getString(R.string.splash_exit_message, activity.getString(R.string.app_name));
    }
}
