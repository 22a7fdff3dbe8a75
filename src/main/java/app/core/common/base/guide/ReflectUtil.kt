package app.core.common.base.guide

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity

/**
 * The guide GuideBuilder builds: a dimmed layer over the activity with a hole around the target and the
 * builder's parts below it. A tap in the hole calls the dual click with the target as first view; a tap on a
 * part that does not handle it itself, with that part's view as second view.
 */
class ReflectUtil(private val builder: GuideBuilder) {

    private var layer: FrameLayout? = null
    private var onDualClick: ((View?, View?) -> Unit)? = null
    private var onDismiss: (() -> Unit)? = null

    fun setOnDualClick(listener: (View?, View?) -> Unit) {
        onDualClick = listener
    }

    fun setOnDismiss(listener: () -> Unit) {
        onDismiss = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    fun show(activity: FragmentActivity) {
        val target = builder.targetView ?: return
        if (layer != null) return
        val root = activity.window.decorView as ViewGroup
        val location = IntArray(2)
        target.getLocationInWindow(location)
        val hole = Rect(location[0], location[1], location[0] + target.width, location[1] + target.height)
        hole.inset(-builder.holePadding, -builder.holePadding)

        val frame = FrameLayout(activity)
        frame.addView(Shade(activity, hole), FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        frame.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (hole.contains(event.x.toInt(), event.y.toInt())) {
                    onDualClick?.invoke(target, null)
                } else if (builder.cancelOutside) {
                    dismiss()
                }
            }
            true
        }
        val parts = LinearLayout(activity)
        parts.orientation = LinearLayout.VERTICAL
        parts.gravity = Gravity.CENTER_HORIZONTAL
        for (component in builder.components) {
            val view = component.createView(activity)
            view.setOnClickListener { if (!component.onClick(it)) onDualClick?.invoke(null, it) }
            parts.addView(view)
        }
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER_HORIZONTAL)
        params.topMargin = hole.bottom
        frame.addView(parts, params)

        frame.alpha = 0f
        root.addView(frame, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        frame.animate().alpha(1f).setDuration(builder.fadeMillis).start()
        layer = frame
        builder.guideListener?.onShown()
    }

    fun dismiss() {
        val frame = layer ?: return
        layer = null
        (frame.parent as? ViewGroup)?.removeView(frame)
        builder.guideListener?.onDismiss()
        onDismiss?.invoke()
    }

    /** The dimmed layer, clear inside the hole. */
    private class Shade(context: Context, private val hole: Rect) : View(context) {
        override fun onDraw(canvas: Canvas) {
            canvas.save()
            canvas.clipOutRect(hole)
            canvas.drawColor(Color.argb(0xB0, 0, 0, 0))
            canvas.restore()
        }
    }
}
