package app.main.core.ui.wheel.listener;

import android.animation.ValueAnimator;
import android.widget.ImageView;

/**
 * Spin events of the lucky wheel: the start button was tapped, the wheel stopped on a slot
 * (1-based number and its label), and each animation frame.
 */
public interface RotateListener {
    void onRotateStart(ImageView startView);

    void onRotateEnd(int number, String text);

    void onAnimationUpdate(ValueAnimator animation);
}
