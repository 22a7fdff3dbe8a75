package app.storage;

import android.content.Context;

/**
 * Factory for creating crash reports.
 */
public class CrashReportFactory {
    /**
     * Creates crash report.
     * @param app Application
     * @param thread Throwable of the crash, may be null
     * @return parcelable store
     */
    public static ReflectUtil create(Context app, Throwable thread) {
        return new ReflectUtil(CacheDirs.newTimestampedDir(app), CacheDirs.getTimestampFile(app), thread);
    }
}
