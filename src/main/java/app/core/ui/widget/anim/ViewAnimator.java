package app.core.ui.widget.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/** A pulse on a view (it grows and shrinks again, without end) until stopAnimation. */
public final class ViewAnimator {

    public static void startAnimation(View view, long duration, Interpolator interpolator) {
        stopAnimation(view);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        view.setTag(animator);
        animator.start();
    }

    /** Default-argument form: duration (bit 1, 1000 ms) and interpolator (bit 2, linear). */
    public static void startAnimation$default(View view, long duration, Interpolator interpolator, int mask, Object marker) {
        startAnimation(view, (mask & 1) != 0 ? 1000L : duration,
                (mask & 2) != 0 || interpolator == null ? new LinearInterpolator() : interpolator);
    }

    public static void stopAnimation(View view) {
        Object tag = view.getTag();
        if (tag instanceof ValueAnimator) {
            ((ValueAnimator) tag).cancel();
            view.setTag(null);
        }
        view.setScaleX(1f);
        view.setScaleY(1f);
    }
}
