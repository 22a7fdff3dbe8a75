package app.core.common;

import com.telbezo.cdhorcts.R;

// Backgrounds of the stopwatch button while running (pause) and paused (resume).
public final class ClientConfigInitializer {
    public static final int drawablePause = R.drawable.timekeeper_pause;
    public static final int drawableResume = R.drawable.timekeeper_resume;
}
