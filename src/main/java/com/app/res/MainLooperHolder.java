package com.app.res;

import com.telbezo.cdhorcts.R;

/**
 * Layouts of the time dialog and the colour calendar.
 */
public final class MainLooperHolder {
    public static final int timer = R.layout.timer;
    public static final int activity_my_color_life = R.layout.activity_my_color_life;
}
