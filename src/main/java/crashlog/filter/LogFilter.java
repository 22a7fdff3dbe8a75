package crashlog.filter;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

public interface LogFilter {
    /**
     * Return whether a log file should be accepted or not
     * @param inputStream Input stream of the log file
     * @param library Library id, may be null
     * @return true if a log file should be accepted
     */
    @AnyThread
    boolean accept(@NonNull InputStream inputStream, @Nullable String library);

    /**
     * Returns whether a log should be reported or not
     * @param tags Tags fetched in the log
     * @return true if a log should be reported
     */
    @AnyThread
    boolean isReportable(@NonNull ReportTags tags);
}
