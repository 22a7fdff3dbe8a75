package crashlog.filter;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * A wrapper interface that contains tags added to the report.
 */
public interface ReportTags {
    /**
     * Returns tags
     * @return tags
     */
    @NonNull
    List<String> getTags();
}
