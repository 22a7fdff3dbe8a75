package app.core.module.ui;

import com.telbezo.cdhorcts.R;

/** The backgrounds of a carousel item with and without the focus. */
public final class Drawables {
    public static final int focused = R.drawable.item_focused;
    public static final int unfocused = R.drawable.item_unfocused;
}
