/*
 * Ties a dialog's hook callbacks to the reward flow: an event starts the punch reward claim
 * through MoneyActions, and a pause tears the dialog down along with the holder's progress dialog
 * and reference.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import analytics.events.logEvent
import app.coin.money.MoneyActions
import app.paste.api.money.model.RewardType
import app.hook.NoOpHooks
import app.paste.api.service.ServiceLocator

class PunchRewardDialog(
    val scope: MainLooperHolder,
    val dialog: Dialog,
    val context: Context,
    val orderId: String
) : NoOpHooks() {

    override fun onEvent(amount: String?, note: String?) {
        super.onEvent(amount, note)
        val coin = ServiceLocator.instance.get(MoneyActions::class.java)
        // Shows the reward dialog; once confirmed, the punch result is submitted
        coin.claimReward(context, RewardType.PUNCH, {
            logEvent("punch_result_show")
            ServiceLocator.instance.get(MoneyActions::class.java).openTask(orderId, amount?.toDouble() ?: 0.0, note ?: "") {}
        }, {})
    }

    override fun onPause() {
        super.onPause()
        scope.progressDialog?.dismiss()
        scope.dialogRef = null
        dialog.dismiss()

    }

}
