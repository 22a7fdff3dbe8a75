/*
 * Sends each uncaught exception to CrashSdk.reportException first, then hands it to the wrapped
 * delegate, which must be non-null.
 */
package app.crash;

import androidx.annotation.NonNull;

import app.crash.core.CrashSdk;

public class LoggingExceptionHandler implements CrashExceptionHandler {

    public final Thread.UncaughtExceptionHandler delegate;

    public LoggingExceptionHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        CrashSdk.reportException(e);
        delegate.uncaughtException(t, e);
    }

}
