package app.core.common.init.module;

import android.content.Context;

import app.account.state.AccountStateImpl;
import app.core.modules.stepcount.init.StepCountInit;
import app.paste.api.service.SdkModule;

/** The start's own services: the app state (AccountState) and the step count's DelayedAction. */
public final class InitModule implements SdkModule {

    @Override
    public void init(Context context) {
        new AccountStateImpl().init(context);
        new StepCountInit().init(context);
    }
}
