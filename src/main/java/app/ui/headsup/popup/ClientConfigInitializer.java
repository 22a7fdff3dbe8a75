/*
 * Puts a notification's view into a full-width overlay window pinned to the top of the screen and
 * turns touches on it into a drag, a tap or a dismissal. show builds the window once, from the
 * supplied RemoteViews or from the notification's own icon and texts. While shown, root holds the
 * window's FrameLayout. dismiss removes it, clears root and tells the dismiss listener, and
 * onDismissed drops both listeners. Dragging moves only the child view, never the window.
 */
package app.ui.headsup.popup;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import app.notification.LayoutIds;
import app.notification.ViewIds;

/** The floating heads-up popup: shows the notification's view at the top of the screen; drag it up to dismiss. */
public class ClientConfigInitializer {

    public interface OnDismissListener {
        void onDismiss();
    }

    public interface StateDraggingListener {
        void onStateDragging();
    }

    private final Context context;
    private final Notification notification;
    private final RemoteViews views;
    private final WindowManager windowManager;
    private FrameLayout root;
    private OnDismissListener onDismissListener;
    private StateDraggingListener stateDraggingListener;
    private float downY;

    public ClientConfigInitializer(Context context, Notification notification, RemoteViews views) {
        this.context = context;
        this.notification = notification;
        this.views = views;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void setStateDraggingListener(StateDraggingListener listener) {
        stateDraggingListener = listener;
    }

    /**
     * Returns at once when the window is already up, so a second call adds no second window.
     */
    public void show() {
        if (root != null) {
            return;
        }
        root = new FrameLayout(context);
        root.addView(views != null ? views.apply(context, root) : defaultView());
        root.setOnTouchListener(this::onTouch);
        // Uses the overlay type on API 26 and later and the phone type below. FLAG_NOT_FOCUSABLE
        // leaves key input with the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP;
        windowManager.addView(root, params);
    }

    // The notification's icon, title and text in the heads-up layout.
    private View defaultView() {
        // The parent is passed only so the layout's params resolve; show adds the view, not this
        // call.
        View view = LayoutInflater.from(context).inflate(LayoutIds.layoutId, root, false);
        ((ImageView) view.findViewById(ViewIds.iconId)).setImageResource(notification.icon);
        ((TextView) view.findViewById(ViewIds.titleId)).setText(notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        ((TextView) view.findViewById(ViewIds.contentId)).setText(notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        return view;
    }

    private boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y keeps the offset right while the child itself moves.
                downY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // min(0, …) lets the content follow the finger upward only; dragging down leaves
                // it in place.
                float dy = Math.min(0, event.getRawY() - downY);
                root.getChildAt(0).setTranslationY(dy);
                if (stateDraggingListener != null) {
                    stateDraggingListener.onStateDragging();
                }
                return true;
            case MotionEvent.ACTION_UP:
                float moved = event.getRawY() - downY;
                // With a height of 200 px, a lift 120 px above the start dismisses (it is below
                // −100). One within 10 px either way counts as a tap and opens. One 40 px up
                // springs back to 0.
                if (moved < -root.getHeight() / 2f) {
                    dismiss();
                } else if (Math.abs(moved) < 10) {
                    open();
                } else {
                    root.getChildAt(0).setTranslationY(0);
                }
                return true;
            default:
                return false;
        }
    }

    // A tap sends the notification's content intent and closes the popup.
    private void open() {
        PendingIntent intent = notification.contentIntent;
        if (intent != null) {
            try {
                intent.send();
            } catch (PendingIntent.CanceledException ignored) {
            }
        }
        dismiss();
    }

    /** Slides the popup out, then dismisses it. */
    public void dismissAfterDelay() {
        if (root == null) {
            return;
        }
        View content = root.getChildAt(0);
        // Slides the content up by the window height over 250 ms. If dismiss runs first, the end
        // action finds root null and does nothing.
        content.animate().translationY(-root.getHeight()).setDuration(250).withEndAction(this::dismiss).start();
    }

    public void dismiss() {
        if (root == null) {
            return;
        }
        // The view is removed at once and root cleared before the listener runs, so onDismiss may
        // call show again.
        windowManager.removeViewImmediate(root);
        root = null;
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    /**
     * Clears both listeners; later drags and dismissals then notify no one.
     */
    public void onDismissed() {
        onDismissListener = null;
        stateDraggingListener = null;
    }
}
