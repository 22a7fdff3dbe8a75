package app.core.common;

import com.telbezo.cdhorcts.R;

// View ids of the stopwatch screen.
public final class MainLooperHolder {
    public static final int idBack = R.id.timekeeper_back;
    public static final int idToggle = R.id.timekeeper_toggle;
}
