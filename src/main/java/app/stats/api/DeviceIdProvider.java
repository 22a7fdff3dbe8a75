package app.stats.api;

/** A device-info source that wants to know when the start had an error. */
public interface DeviceIdProvider {
    void recordError();
}
