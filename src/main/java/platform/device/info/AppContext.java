package platform.device.info;

import android.app.Application;
import android.provider.Settings;

import app.appcontext.ApplicationProvider;
import app.paste.api.PasteSdk;
import crashlog.storage.FileDeleter;

/** The running app as the crash reporters see it. */
public final class AppContext {

    public static String getChannel() {
        return PasteSdk.paste != null ? PasteSdk.instance.getChannel() : "";
    }

    public static String getVersion() {
        Application app = ApplicationProvider.getCurrentApplication();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isMainProcess() {
        return ApplicationProvider.getCurrentApplication().getPackageName().equals(FileDeleter.getProcessName());
    }

    /** The device's id, which the reports carry as the user. */
    public static String getUserDataValue() {
        return Settings.Secure.getString(ApplicationProvider.getCurrentApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }
}
