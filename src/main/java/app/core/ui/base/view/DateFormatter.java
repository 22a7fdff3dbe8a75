package app.core.ui.base.view;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** View animations (Kotlin extension functions with their default-argument forms). */
public final class DateFormatter {

    public static final long DEFAULT_DURATION = 500L;

    /** Fades the view in from transparent, then runs {@code end}. */
    public static final void fadeIn(View view, long duration, Function0<Unit> end) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).withEndAction(() -> {
            if (end != null) {
                end.invoke();
            }
        }).start();
    }

    public static void fadeIn$default(View view, long duration, Function0<Unit> end, int mask, Object unused) {
        fadeIn(view, (mask & 1) != 0 ? DEFAULT_DURATION : duration, (mask & 2) != 0 ? null : end);
    }
}
