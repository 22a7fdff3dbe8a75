package model.log.entry;

import java.io.Serializable;

/**
 * One log entry of the batch uploaders; D is its data as a JSON text.
 */
public class LogRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String d;

    public LogRecord(String d) {
        this.d = d;
    }

    public String getD() {
        return d;
    }
}
