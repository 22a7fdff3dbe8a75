/*
 * Hosts a wallet fragment. onCreate sets the layout and puts a new fragment into the configured
 * container, giving it a back callback that runs this activity's back handling. Closing the
 * activity skips the exit animation, and each destroy triggers two ad-related hooks.
 */
package app.home;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import wallet.WalletFragment;

import app.hook.LifecycleHooks;
import app.ui.main.SecureActivity;
import core.common.module.host.ClientConfigInitializer;
import core.common.module.host.MainLooperHolder;
import core.common.module.host.Function0;

import kotlin.Unit;
import app.paste.api.service.ServiceRegistry;

public final class FragmentHostActivity extends SecureActivity {

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(MainLooperHolder.layout);
		FragmentTransaction beginTransaction = getSupportFragmentManager()
				.beginTransaction();
		int containerId = ClientConfigInitializer.containerId;
		WalletFragment mainFragment = new WalletFragment();
		// Returns Unit because the callback implements a Kotlin function type whose result must be
		// an object.
		mainFragment.onBack = new kotlin.jvm.functions.Function0() {
			@Override
			public Object invoke() {
				onBackPressed();
				return Unit.INSTANCE;
			}
		};
		// Committing with state loss allowed means a commit made after the state is saved does not
		// throw, though it may be lost on restore.
		beginTransaction
				.replace(containerId, mainFragment)
				.setCustomAnimations(
						Function0.enter,
						Function0.exit)
				.commitAllowingStateLoss();
	}

	@Override
	public void finish() {
		super.finish();
		// Passing zero for both resources turns off the closing transition animation.
		overridePendingTransition(0, 0);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both hooks run in this order after every destroy, including destroys caused by
		// configuration changes.
		ServiceRegistry.instance.get(LifecycleHooks.class).preloadAd();
		ServiceRegistry.instance.get(LifecycleHooks.class).onAdLoaded();
	}
}
