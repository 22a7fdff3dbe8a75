package app.res.values;

import com.telbezo.cdhorcts.R;

/**
 * Layouts of the colour picker and the star sign page.
 */
public final class MainLooperHolder {
    public static final int activity_select_color = R.layout.activity_select_color;
    public static final int activity_star_sign = R.layout.activity_star_sign;
}
