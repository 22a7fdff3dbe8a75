package app.stats.api;

/** What the device-info start is asked to collect. */
public interface DeviceInfoSource {
    boolean needsOaid();

    boolean isOaidSupported();

    boolean needsNetworkInfo();

    boolean isTrackingEnabled();

    boolean isLimited();

    boolean isSupported2();

    String getVersion();
}
