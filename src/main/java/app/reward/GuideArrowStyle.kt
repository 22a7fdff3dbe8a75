package app.reward

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import app.core.common.base.guide.GuideBuilder
import com.telbezo.cdhorcts.R

/** The arrow and hint under the task entry in the second earn-tab guide; a tap goes to the guide's dual click. */
class GuideArrowStyle : GuideBuilder.Component {
    override fun createView(context: Context): View {
        val hint = TextView(context)
        hint.setText(R.string.earn_guide_task_hint)
        hint.setTextColor(Color.WHITE)
        hint.textSize = 18f
        hint.setPadding(32, 16, 32, 16)
        return hint
    }
}
