package app.reward

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.core.common.base.guide.GuideBuilder
import com.telbezo.cdhorcts.R

/** The arrow and hint under the task entry in the second earn-tab guide; a tap goes to the guide's dual click. */
class GuideArrowStyle : GuideBuilder.Component {
    override fun createView(context: Context): View = guideText(context, R.string.earn_guide_task_hint)
}

/** A text of an earn-tab guide: white, large, padded, over the dimmed layer. */
internal fun guideText(context: Context, textId: Int): TextView {
    val text = TextView(context)
    text.setText(textId)
    text.setTextColor(Color.WHITE)
    text.textSize = 18f
    text.setPadding(32, 16, 32, 16)
    return text
}
