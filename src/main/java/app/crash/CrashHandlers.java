/*
 * Builds the handler chain. withConfig returns a handler already marked CrashExceptionHandler
 * unchanged. Otherwise it wraps the handler for logging and, when the parser is enabled, puts a
 * CrashHandler outside that. A crash the filter accepts then ends the process before the logging
 * wrapper runs.
 */
package app.crash;

import app.config.AppInfo;
import crashlog.filter.LogFilter;

public class CrashHandlers {

    public static Thread.UncaughtExceptionHandler withLogging(Thread.UncaughtExceptionHandler delegate) {
        return delegate instanceof LoggingExceptionHandler ? delegate : new LoggingExceptionHandler(delegate);
    }

    public static Thread.UncaughtExceptionHandler withReporter(Thread.UncaughtExceptionHandler delegate, LogFilter reporter) {
        return delegate instanceof CrashHandler ? delegate : new CrashHandler(delegate, reporter);
    }

    public static Thread.UncaughtExceptionHandler withConfig(Thread.UncaughtExceptionHandler delegate, AppInfo config) {
        if (delegate instanceof CrashExceptionHandler) {
            return delegate;
        }

        delegate = withLogging(delegate);

        if (config.isParserEnabled()) {
            delegate = withReporter(delegate, config.getParser());
        }
        return delegate;
    }
}
