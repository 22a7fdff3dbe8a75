package app.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Runs the end callback and tracks whether the progress animation is running.
public final class AnimatedProgressBar$1 extends AnimatorListenerAdapter {
    public final Function0<Unit> $onEnd;
    public final AnimatedProgressBar this$0;

    public AnimatedProgressBar$1(Function0<Unit> action, AnimatedProgressBar progressBar) {
        this.$onEnd = action;
        this.this$0 = progressBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Function0<Unit> action = this.$onEnd;
        if (action != null) {
            action.invoke();
        }
        this.this$0.animationState = 0;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.this$0.animationState = 1;
    }

    @Override
    public void onAnimationResume(Animator animation) {
        super.onAnimationResume(animation);
        this.this$0.animationState = 1;
    }
}
