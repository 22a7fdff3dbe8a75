/*
 * Passes crash events to an optional CrashCallback: it decides whether handling is skipped, and it
 * is notified before the crash proceeds.
 */
package app.crash.core.sysinfo;

import app.crash.core.CrashCallback;
import app.crash.core.CrashContext;
import app.crash.core.CrashHandler;

public class CrashHandlerChain extends CrashHandler
{
    public CrashCallback delegate;
    @Override
    public HandlerResult handleException(Thread thread, Throwable ex)
    {
        // Only a true answer from the callback gives SKIP; with no delegate, the result is
        // CONTINUE.
        boolean skip = delegate!=null && delegate.onHandleCrash(thread, ex);
        return skip ? HandlerResult.SKIP : HandlerResult.CONTINUE;
    }
    @Override
    public void handleUncaught (CrashContext context, Thread thread, Throwable ex)
    {
        if(delegate != null)
        {
            delegate.onBeforeCrash();
        }
    }
}
