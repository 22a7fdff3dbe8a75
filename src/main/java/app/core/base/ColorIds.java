package app.core.base;

import com.telbezo.cdhorcts.R;

// Resource ids of the date picker dialog.
public final class ColorIds {
    public static final int white = R.color.tools_white;
}
