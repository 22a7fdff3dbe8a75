package app.reward

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.core.common.base.guide.GuideBuilder
import com.telbezo.cdhorcts.R

/** The "got it" button of an earn-tab guide: a tap runs callback. */
class DismissAction : GuideBuilder.Component {
    var callback: (() -> Unit)? = null

    override fun createView(context: Context): View {
        val button = TextView(context)
        button.setText(R.string.earn_guide_got_it)
        button.setTextColor(Color.WHITE)
        button.textSize = 18f
        button.setPadding(32, 16, 32, 16)
        return button
    }

    override fun onClick(view: View): Boolean {
        callback?.invoke()
        return true
    }
}
