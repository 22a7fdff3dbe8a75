package app.reward

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.coin.money.MoneyState
import com.telbezo.cdhorcts.R

/** Tells that the cash can be withdrawn now; OK runs onConfirm (when given) and closes. */
class WithdrawTipDialog(context: Context, private val onConfirm: (() -> Unit)?) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.earn_withdraw_tip)
        requireViewById<TextView>(R.id.earn_withdraw_tip_text).text =
            context.getString(R.string.earn_withdraw_tip, MoneyState.cashBalance().toPlainString())
        requireViewById<View>(R.id.earn_withdraw_tip_ok).setOnClickListener {
            onConfirm?.invoke()
            dismiss()
        }
    }
}
