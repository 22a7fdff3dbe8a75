/*
 * Checks module start-up through ServiceRegistry. initAll calls init on the given module, which
 * registers itself under its interface's class name. Both ServiceRegistry.instance.get and
 * ServiceLocator.instance.get then return that same object. Asking for an interface nobody
 * registered throws NullPointerException.
 */
package app.paste.api.service;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.content.Context;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.callback.DelayedAction;

@RunWith(RobolectricTestRunner.class)
public class ServiceRegistryTest {

    /** A module as the program's modules are written: it registers itself under its interface's name. */
    static final class StepModule implements DelayedAction {
        long delay;

        @Override
        public void init(Context context) {
            // The key is the interface's full class name; get(DelayedAction.class) must resolve to
            // this key for the assertions to pass.
            ServiceRegistry.instance.register(DelayedAction.class.getName(), this);
        }

        @Override
        public void setDelay(long delayMs) {
            delay = delayMs;
        }

        @Override
        public int getDelay() {
            return (int) delay;
        }
    }

    @Test
    public void aModuleStartedByInitAllIsFoundByEveryCallForm() {
        StepModule module = new StepModule();
        // Arrays.asList gives a one-element list, so init runs once here.
        ServiceRegistry.instance.initAll(RuntimeEnvironment.getApplication(), Arrays.asList(module));

        assertSame(module, ServiceRegistry.instance.get(DelayedAction.class));
        assertSame(module, ServiceLocator.instance.get(DelayedAction.class));
    }

    @Test
    public void aServiceNobodyRegisteredIsAnError() {
        try {
            ServiceLocator.instance.get(UnregisteredService.class);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    /**
     * Nothing in the test registers this interface.
     */
    interface UnregisteredService extends SdkModule {
    }
}
