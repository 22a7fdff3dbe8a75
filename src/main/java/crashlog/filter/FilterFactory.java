package crashlog.filter;

public class FilterFactory {
    /**
     * Creates log filter
     * @return log filter
     */
    public static LogFilter create () {
        return new TagFilter();
    }
}
