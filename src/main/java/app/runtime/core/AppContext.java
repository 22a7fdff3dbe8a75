package app.runtime.core;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tinker.lib.tinker.Tinker;

import app.appcontext.ApplicationProvider;
import app.preload.BinderFactory;

/** The running app as the patch monitor sees it: its context, whether patch checks run, and its event reports. */
public final class AppContext {

    private AppContext() {
    }

    public static Application getApplication() {
        return ApplicationProvider.getCurrentApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    /** Patch checks run when the patch loader (Tinker) is installed and enabled. */
    public static boolean isCheckEnabled() {
        return Tinker.isTinkerInstalled() && Tinker.with(getContext()).isTinkerEnabled();
    }

    public static void sendReport(String task, int eventId, Bundle bundle) {
        BinderFactory.createTask(task).report(eventId, bundle);
    }
}
