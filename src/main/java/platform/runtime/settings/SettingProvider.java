package platform.runtime.settings;

import app.switches.ConfigFacade;
import startup.gate.SettingSource;
import startup.gate.SettingSourceImpl;

/** Hands the startup gate its settings: the remote switches, read through SettingSourceImpl. */
public final class SettingProvider {
    private static final SettingProvider INSTANCE = new SettingProvider();

    private final SettingSource source = new SettingSourceImpl() {
        @Override
        public String getName() {
            return ConfigFacade.STORE;
        }

        @Override
        public String getPrefix() {
            return "";
        }

        @Override
        public String getSuffix() {
            return "";
        }
    };

    public static SettingProvider getInstance() {
        return INSTANCE;
    }

    public SettingSource getSettingSource() {
        return source;
    }
}
