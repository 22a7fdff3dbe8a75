package app.crash.core;

/**
 * Base of the crash plugins: asked first whether the crash goes on, then adds to the report, and
 * told when the report is done.
 */
public abstract class CrashHandler {

    public enum HandlerResult { CONTINUE, EXIT, SKIP }

    public HandlerResult handleException(Thread thread, Throwable throwable) {
        return HandlerResult.CONTINUE;
    }

    public void onCrash(CrashContext context, Thread thread, Throwable throwable) {
        handleUncaught(context, thread, throwable);
    }

    public void handleUncaught(CrashContext context, Thread thread, Throwable throwable) {
    }

    public void finishCurrentActivity() {
    }
}
