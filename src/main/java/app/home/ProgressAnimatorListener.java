/*
 * Listens to the progress bar's animator, running the optional end callback when the animation
 * finishes and writing the running flag back into the bar's animationState field.
 */
package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the end callback and tracks whether the progress animation is running.
public final class ProgressAnimatorListener extends AnimatorListenerAdapter {
    public final Function0<Unit> onEnd;
    public final AnimatedProgressBar progressBar;

    public ProgressAnimatorListener(Function0<Unit> action, AnimatedProgressBar progressBar) {
        this.onEnd = action;
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Function0<Unit> action = this.onEnd;
        // A null callback is allowed; only the state reset then happens.
        if (action != null) {
            action.invoke();
        }
        // The reset comes after the callback, so code inside onEnd still sees the state as 1.
        this.progressBar.animationState = 0;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.progressBar.animationState = 1;
    }

    @Override
    public void onAnimationResume(Animator animation) {
        super.onAnimationResume(animation);
        this.progressBar.animationState = 1;
    }
}
