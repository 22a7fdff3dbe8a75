package app.account.state;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.Observable;

import app.config2.AppConfig;
import app.paste.api.service.ServiceRegistry;
import app.switches.ConfigFacade;

/**
 * The app's state as the start and the secure screens read it: whether its screens are alive, shown or
 * paused (from the activity lifecycle; observers hear each change of visibility), whether the account
 * holds its permission (remote switch "account_permission", on unless set to 0) and whether the app is
 * enabled and ready (its remote config and the first launch done).
 */
public final class AccountStateImpl extends Observable implements AccountState, Application.ActivityLifecycleCallbacks {

    public static final String ACCOUNT_PERMISSION = "account_permission";

    private int created;
    private int started;
    private int resumed;

    @Override
    public void init(Context context) {
        ServiceRegistry.instance.register(AccountState.class.getName(), this);
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(this);
    }

    @Override
    public boolean isActive() {
        return created > 0;
    }

    @Override
    public boolean isVisible() {
        return started > 0;
    }

    @Override
    public boolean isPaused() {
        return created > 0 && resumed == 0;
    }

    @Override
    public boolean hasPermission() {
        return ConfigFacade.ACCESSOR.getInt(ACCOUNT_PERMISSION, 1) == 1;
    }

    @Override
    public boolean isEnabled() {
        return AppConfig.instance.isEnabled();
    }

    @Override
    public boolean isReady() {
        return isEnabled() && !AppConfig.instance.isFirstLaunch();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        created++;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            setChanged();
            notifyObservers(Boolean.TRUE);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed++;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        resumed--;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            setChanged();
            notifyObservers(Boolean.FALSE);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        created--;
    }
}
