/*
 * Adapts the step-count manager to the DelayedAction contract: init publishes this object in the
 * ServiceRegistry, and the two accessors forward straight to StepCountManager.INSTANCE, setDelay
 * to setInterval and getDelay to getSteps.
 */
package app.core.modules.stepcount.init;

import android.content.Context;

import app.callback.DelayedAction;
import app.paste.api.service.ServiceRegistry;
import app.stepcount.service.StepCountManager;

public final class StepCountInit implements DelayedAction {

    @Override
    public void init(Context context) {
        ServiceRegistry serviceRegistry = ServiceRegistry.instance;
        // Registered under the interface's class name so callers can look it up by type
        String serviceName = DelayedAction.class.getName();
        serviceRegistry.register(serviceName, this);
    }

    @Override
    public void setDelay(long delayMs) {
        StepCountManager.INSTANCE.setInterval(delayMs);
    }

    @Override
    public int getDelay() {
        return StepCountManager.INSTANCE.getSteps();
    }
}
