package app.reward

import android.content.Context
import app.coin.money.MoneyActions
import app.paste.api.money.model.RewardType
import app.paste.api.service.ServiceLocator

/**
 * The red packet's ad result: kept (onResult), then the reward of its type is offered; claiming it submits the
 * task (onSubmit), closing it flies the coins (onPlayAnim) and runs onClose.
 */
class RedPacketDialogAction(
    private val onResult: (Double, String) -> Unit,
    private val context: Context,
    private val type: RewardType,
    private val onClose: () -> Unit,
    private val onSubmit: () -> Unit,
    private val onPlayAnim: () -> Unit,
) : (Double, String) -> Unit {
    override fun invoke(amount: Double, ritId: String) {
        onResult(amount, ritId)
        ServiceLocator.instance.get(MoneyActions::class.java).claimReward(context, type, onSubmit) {
            onPlayAnim()
            onClose()
        }
    }
}
