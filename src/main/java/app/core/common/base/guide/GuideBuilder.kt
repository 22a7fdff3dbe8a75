package app.core.common.base.guide

import android.content.Context
import android.view.View

/**
 * Describes an onboarding guide: the view it points at (shown through a hole in a dimmed layer, widened by
 * the padding), the fade-in time, whether a tap outside the hole closes it, its listener and the parts shown
 * below the hole. build() gives the guide to show.
 */
class GuideBuilder {

    interface Listener {
        fun onShown()
        fun onDismiss()
    }

    /** A part of the guide shown below the hole (a hint, a button). */
    interface Component {
        fun createView(context: Context): View

        /** A tap on the part's view; false hands it to the guide's dual click as its second view. */
        fun onClick(view: View): Boolean = false
    }

    var targetView: View? = null
    var fadeMillis = 0L
    var holePadding = 0
    var cancelOutside = true
    var guideListener: Listener? = null
    val components = ArrayList<Component>()

    fun setTarget(view: View) {
        targetView = view
    }

    fun setDuration(millis: Int) {
        fadeMillis = millis.toLong()
    }

    fun setPadding(px: Int) {
        holePadding = px
    }

    fun setOutsideCancel(cancel: Boolean) {
        cancelOutside = cancel
    }

    fun setListener(listener: Listener) {
        guideListener = listener
    }

    fun addComponent(component: Component) {
        components.add(component)
    }

    fun build(): ReflectUtil = ReflectUtil(this)
}
