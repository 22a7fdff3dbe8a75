package app.reward

import android.content.Context
import app.coin.money.MoneyActions
import app.paste.api.money.model.RewardType
import app.paste.api.service.ServiceLocator

/** The 7-day dialog's ad result: kept with its day (onResult), then the sign-in reward is offered; claiming it runs onClaim. */
class RewardOkAction(
    private val onResult: (Double, String, Int) -> Unit,
    private val context: Context,
    private val onClaim: () -> Unit,
) : (Double, String, Int) -> Unit {
    override fun invoke(amount: Double, ritId: String, day: Int) {
        onResult(amount, ritId, day)
        ServiceLocator.instance.get(MoneyActions::class.java).claimReward(context, RewardType.SIGN_IN, onClaim, null)
    }
}
