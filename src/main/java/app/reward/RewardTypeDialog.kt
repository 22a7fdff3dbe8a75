package app.reward

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.hook.LifecycleHooks
import app.hook.NoOpHooks
import app.paste.api.service.ServiceRegistry
import com.telbezo.cdhorcts.R

/**
 * The 7-day sign-in dialog: the days signed in show as claimed, the next one can be claimed while today's
 * sign-in is open (isEligible). Claiming plays a rewarded ad; its result goes with the day to callback
 * (through RewardCallbackAdapter, which closes the dialog first).
 */
class RewardTypeDialog(
    private val host: Context,
    private val signDays: Int,
    private val isEligible: Boolean,
    @JvmField val callback: ((Double, String, Int) -> Unit)?,
) : Dialog(host) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.earn_sign_dialog)
        val days = requireViewById<LinearLayout>(R.id.earn_sign_days)
        for (day in 1..7) {
            val cell = TextView(context)
            cell.gravity = Gravity.CENTER
            cell.setPadding(12, 12, 12, 12)
            if (day <= signDays) {
                cell.text = context.getString(R.string.earn_day_claimed, day)
            } else if (day == signDays + 1 && isEligible) {
                cell.text = context.getString(R.string.earn_day_claim, day)
                cell.setTextColor(Color.RED)
                cell.setOnClickListener { claim(day) }
            } else {
                cell.text = context.getString(R.string.earn_day, day)
            }
            days.addView(cell)
        }
        requireViewById<View>(R.id.earn_sign_close).setOnClickListener { dismiss() }
    }

    fun claim(day: Int) {
        val adapter = RewardCallbackAdapter(this, day)
        ServiceRegistry.instance.get(LifecycleHooks::class.java).showAd(host as? Activity, object : NoOpHooks() {
            override fun onEvent(name: String?, value: String?) {
                super.onEvent(name, value)
                adapter.invoke(name?.toDouble() ?: 0.0, value ?: "")
            }
        })
    }
}
