package app.core.module.ui;

import com.telbezo.cdhorcts.R;

/** The layouts of {@link app.home.CarouselView} and its items {@link app.home.FocusItemView}. */
public final class ClientConfigInitializer {
    public static final int carousel = R.layout.carousel;
    public static final int focusItem = R.layout.focus_item;
}
