package app.scheduler;

import app.context.AppContext;
import app.device.check.PrefsStore;
import app.device.check.SystemInfoReader;
import app.stats.api.DeviceInfoSource;

/**
 * What the start asks StartupManager to collect: the OAID where the OAID SDK is started, the list
 * cache where the device supports the OAID, the MACs and SIM codes, the device-id SDK; limited on a
 * device that restricts its fixed identifiers; the app's version for the config fetch.
 */
public class DeviceInfoConfig implements DeviceInfoSource {

    @Override
    public boolean needsOaid() {
        return AppContext.isEnabled();
    }

    @Override
    public boolean isOaidSupported() {
        return SystemInfoReader.isOaidSupported();
    }

    @Override
    public boolean needsNetworkInfo() {
        return true;
    }

    @Override
    public boolean isTrackingEnabled() {
        return true;
    }

    @Override
    public boolean isLimited() {
        return PrefsStore.isRestrictedDevice();
    }

    @Override
    public boolean isSupported2() {
        return SystemInfoReader.isOaidSupported();
    }

    @Override
    public String getVersion() {
        return app.device.AppContext.getVersionName();
    }
}
