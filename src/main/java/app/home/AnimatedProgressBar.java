/*
 * Animates a progress bar toward 100 over a duration the caller gives, using a ValueAnimator that
 * is rebuilt on every animateProgress call. Each frame goes through applyAnimatedValue, which
 * writes the integer into the bar and copies it into progressValue. A ProgressAnimatorListener
 * runs the caller's end callback and sets animationState to 1 while the animation runs and to 0
 * once it ends.
 */
package app.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.util.LinkedHashMap;

import app.strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class AnimatedProgressBar extends ProgressBar {
    /**
     * Only one animator is kept; animateProgress cancels it and replaces it.
     */
    public ValueAnimator progressAnimator;
    public int animationState = 0;
    public int progressValue = 0;

    // Bits of the mask select which trailing arguments fall back to their defaults.
    public AnimatedProgressBar(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker configDefaults) {
        // Example: the two-argument constructor passes mask 4. Then 4 & 2 is 0, so attrs is kept,
        // and 4 & 4 is nonzero, so defStyle becomes 0.
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        new LinkedHashMap();
    }

    public AnimatedProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
    }

    public final void animateProgress(long duration, Function0<Unit> onEnd) {
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            // Cancelling a started animator still delivers onAnimationEnd, so the previous onEnd
            // callback runs and animationState drops to 0 before the new animation begins.
            valueAnimator.cancel();
        }
        // A single value is taken as the end point, so the animation counts up to 100.
        ValueAnimator ofInt = ValueAnimator.ofInt(100);
        this.progressAnimator = ofInt;
        if (ofInt != null) {
            ofInt.setDuration(duration);
        }
        ValueAnimator valueAnimator2 = this.progressAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator valueAnimator3) {
                    AnimatedProgressBar.applyAnimatedValue(AnimatedProgressBar.this, valueAnimator3);
                }
            });
        }
        ValueAnimator valueAnimator3 = this.progressAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.addListener(new ProgressAnimatorListener(onEnd, this));
        }
        ValueAnimator valueAnimator4 = this.progressAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }
    }

    public static final void applyAnimatedValue(AnimatedProgressBar progressBar, ValueAnimator anim) {
        Intrinsics.checkNotNullParameter(progressBar, StringDecoder.decode(""));
        Object animatedValue = anim.getAnimatedValue();
        if (animatedValue == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        int value = ((Integer) animatedValue).intValue();
        // The two-argument setProgress, which animates between values, exists only from API 24;
        // older devices jump straight to the value.
        if (Build.VERSION.SDK_INT >= 24) {
            progressBar.setProgress(value, true);
        } else {
            progressBar.setProgress(value);
        }
        progressBar.progressValue = value;
    }
}
