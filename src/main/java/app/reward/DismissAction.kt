package app.reward

import android.content.Context
import android.view.View
import app.core.common.base.guide.GuideBuilder
import com.telbezo.cdhorcts.R

/** The "got it" button of an earn-tab guide: a tap runs callback. */
class DismissAction : GuideBuilder.Component {
    var callback: (() -> Unit)? = null

    override fun createView(context: Context): View = guideText(context, R.string.earn_guide_got_it)

    override fun onClick(view: View): Boolean {
        callback?.invoke()
        return true
    }
}
