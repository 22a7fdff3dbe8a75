package theme;

import android.content.res.Configuration;

import app.appcontext.ApplicationProvider;

/** Whether the app shows its dark theme: the system's night mode. */
public final class ReflectUtil {

    public static final ReflectUtil instance = new ReflectUtil();

    public final boolean isDarkMode() {
        int mode = ApplicationProvider.getCurrentApplication().getResources().getConfiguration().uiMode;
        return (mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
