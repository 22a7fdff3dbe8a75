/*
 * Handles uncaught exceptions by summarizing the throwable and its cause chain into a CrashInfo.
 * It then asks the LogFilter whether the crash is reportable. If so, it records the crash and
 * exits the process; if not, it passes the crash to the wrapped handler. The cause-chain class
 * names become the tags the filter judges.
 */
package app.crash;

import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;
import crashlog.filter.LogFilter;
import crashlog.filter.ReportTags;

/** Reports crashes accepted by the filter and exits; passes all others to the previous handler. */
public class CrashHandler implements CrashExceptionHandler {

    public final LogFilter reporter;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler defaultHandler, LogFilter reporter) {
        this.defaultHandler = defaultHandler;
        this.reporter = reporter;
    }

    @NonNull
    public static String nullToEmpty(@Nullable String input) {
        return input == null ? "" : input;
    }

    public static ReportTags buildReport(
            @NonNull Thread thread,
            @NonNull Throwable ex,
            boolean isMainThread
    ) {
        @SuppressWarnings("rawtypes") final Class exClass = ex.getClass();
        final String exClassName = exClass != null ? exClass.getName() : null;
        final String exMessage = ex.getMessage();
        final StringWriter sw = new StringWriter();
        ex.printStackTrace(new PrintWriter(sw));
        final String exFormattedStack = sw.toString();
        final String threadName = thread.getName();

        final List<String> causeMessages = new ArrayList<>();
        final List<String> causeClasses = new ArrayList<>();
        // Starts at the top-level throwable itself, so index 0 is ex and the chain's first link is
        // counted. i <= 10 caps the walk at eleven entries: a chain of fifteen causes records only
        // the first eleven, and a cyclic cause chain still ends. Null messages are kept as null
        // here, unlike the top-level fields.
        for (int i = 0; ex != null && i <= 10; i += 1, ex = ex.getCause()) {
            causeMessages.add(ex.getMessage());
            @SuppressWarnings("rawtypes") final Class causeClass = ex.getClass();
            if (causeClass != null) {
                final String className = causeClass.getName();
                // Entries are added only for non-null names, so causeClasses can be shorter than
                // causeMessages and their indexes need not line up.
                if (className != null) {
                    causeClasses.add(className);
                }
            }
        }

        // Only the four top-level strings are null-safe; both lists are stored as built, not
        // copied.
        return new CrashInfo(
                nullToEmpty(exMessage),
                nullToEmpty(exClassName),
                nullToEmpty(exFormattedStack),
                nullToEmpty(threadName),
                isMainThread,
                causeMessages,
                causeClasses
        );
    }

    @Override
    public void uncaughtException(@NonNull Thread thread, @NonNull Throwable ex) {
        // The crash counts as main-thread only when the crashing thread is the main Looper's
        // thread.
        ReportTags reportTags = buildReport(thread, ex, Looper.getMainLooper().getThread() == thread);
        if (reporter.isReportable(reportTags)) {
            Log.w(StringDecoder.decode(""), StringDecoder.decode("") + ex, ex);
            // After recording, the process exits with status 0, so defaultHandler is never called
            // for a reportable crash.
            app.storage.CrashHandler.reportCrash(ex);
            System.exit(0);
        } else {
            Log.v(StringDecoder.decode(""), StringDecoder.decode("") + ex);
            // Crashes the filter rejects go to the handler this one wrapped; defaultHandler must
            // be non-null because it is called without a check.
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    public static class CrashInfo implements ReportTags {
        public final String message;
        public final String exceptionClass;
        public final String stackTrace;
        public final String threadName;
        public final boolean mainThread;
        public final List<String> causeMessages;
        public final List<String> causeClasses;

        public CrashInfo(
                String message,
                String exceptionClass,
                String stackTrace,
                String threadName,
                boolean mainThread,
                List<String> causeMessages,
                List<String> causeClasses
        ) {
            this.message = message;
            this.exceptionClass = exceptionClass;
            this.stackTrace = stackTrace;
            this.threadName = threadName;
            this.mainThread = mainThread;
            this.causeMessages = causeMessages;
            this.causeClasses = causeClasses;
        }

        @NonNull
        @Override
        public List<String> getTags() {
            // The filter sees only class names: the top-level exception's class comes first, then
            // each cause in order.
            return causeClasses;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + message + '\'' +
                    StringDecoder.decode("") + exceptionClass + '\'' +
                    StringDecoder.decode("") + stackTrace + '\'' +
                    StringDecoder.decode("") + threadName + '\'' +
                    StringDecoder.decode("") + mainThread +
                    StringDecoder.decode("") + causeMessages +
                    StringDecoder.decode("") + causeClasses +
                    '}';
        }
    }
}
