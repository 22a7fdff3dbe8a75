/*
 * Reacts to lifecycle callbacks from NoOpHooks by claiming a luck-card reward, opening a follow-up
 * task and managing an overlay view held on the shared RewardHost. onPause stores a newly created
 * view in host.view, and onEvent later passes that same host.view to showOverlay. The host is
 * released on background, on launch, in onPause when showReward is false, and inside the first
 * claimReward callback.
 */
package app.coin

import android.app.Activity
import app.coin.money.MoneyActions
import app.paste.api.money.model.RewardType
import app.hook.LifecycleHooks
import app.hook.NoOpHooks
import app.paste.api.service.ServiceLocator
import app.paste.api.service.ServiceRegistry

class RedRewardTask(
    private val showReward: Boolean,
    private val host: RewardHost
) : NoOpHooks() {
    override fun onEvent(eventName: String?, desc: String?) {
        super.onEvent(eventName, desc)
        // The reward is claimed only for an Activity that is neither destroyed nor finishing. The
        // overlay call below checks only that the context is an Activity.
        if (showReward && host.context is Activity && !(host.context as Activity).isDestroyed && !(host.context as Activity).isFinishing) {
            ServiceLocator.instance.get(MoneyActions::class.java).claimReward(host.context, RewardType.LUCK_CARD, {
                RewardHost.release(  host)
                ServiceLocator.instance.get(MoneyActions::class.java).openTask("task_for_others",eventName?.toDouble() ?: 0.0,desc ?: "") {}
            }, {})
        }

        if (host.context is Activity)
            ServiceRegistry.instance.get(LifecycleHooks::class.java).showOverlay(host.context as Activity?, host.view)
    }

    override fun onBackground() {
        super.onBackground()
        RewardHost.release(  host)
    }

    override fun onLaunch() {
        super.onLaunch()
        RewardHost.release(  host)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        if (!showReward)
            RewardHost.release(host)
        if (host.context is Activity) {
            host.view = ServiceRegistry.instance.get(LifecycleHooks::class.java).createView(host.context)
            ServiceRegistry.instance.get(LifecycleHooks::class.java).canShowOverlay(host.context, host.context as Activity?, host.view)
        }
    }
}
