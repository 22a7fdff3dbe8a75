package app.broadcast;

import app.switches.ConfigFacade;
import app.device.check.StorageUtil;

public final class InitCallback implements StorageUtil.Callback2 {
    public static final InitCallback INSTANCE;

    private InitCallback() {

    }

    static {
        InitCallback instance = new InitCallback();
        INSTANCE = instance;
    }

    public final void notifyUpdate(String configKey) {
        ConfigFacade.ACCESSOR.notifyUpdate(configKey);
    }
}
