/*
 * Runs as a no-argument Kotlin callback for a SignInFragment and chooses between the sign-in flow
 * and the first-run guide. When a stored boolean flag is set, sign-in is enabled and the user is
 * logged in, it may open the sign dialog and then asks the lifecycle hooks to play an ad.
 * Otherwise it shows the first guide, and finishes the host with a transition only for a
 * logged-out user.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;

import app.account.ui.AccountService;
import app.hook.LifecycleHooks;
import app.paste.api.service.ServiceLocator;
import app.paste.api.service.ServiceRegistry;
import app.coin.task.TaskApi;
import app.storage.mmkv.KvStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HomeSignInAction extends Lambda<Unit> implements Function0<Unit> {

    public final SignInFragment host;

    public HomeSignInAction(SignInFragment host) {
        super(0);
        this.host = host;
    }

    @Override
    public Unit invoke() {
        SignInManager.Companion companion = SignInManager.Companion;
        // The flag defaults to false when the key is absent, which sends the call to the
        // first-guide branch.
        boolean shouldShow = KvStore.companion.getBoolean("h_i_s_n_g_1", false);
        if (shouldShow && SignInManager.Companion.isSignInEnabled() && ServiceLocator.instance.get(AccountService.class).isLoggedIn()) {
            if (!ServiceLocator.instance.get(TaskApi.class).isSignTaskDone() && !ServiceLocator.instance.get(TaskApi.class).isSignTaskLocked()) {
                host.showSignDialog();
            }
            LifecycleHooks lifecycleHooks = ServiceRegistry.instance.get(LifecycleHooks.class);
            Context context = host.getContext();
            lifecycleHooks.playAd(context instanceof Activity ? (Activity) context : null, null);
        } else {
            host.showFirstGuide();
            if (ServiceLocator.instance.get(AccountService.class).isLoggedIn()) {
                return Unit.INSTANCE;
            }
            host.finishWithTransition();
        }
        return Unit.INSTANCE;
    }

}
