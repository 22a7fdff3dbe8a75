/*
 * Two hooks: onBeforeCrash, and onHandleCrash with the failing thread and throwable.
 */
package app.crash.core;

/**
 * Crash handling callbacks.
 */
public interface CrashCallback {

    void onBeforeCrash();

    boolean onHandleCrash(Thread thread, Throwable throwable);
}
