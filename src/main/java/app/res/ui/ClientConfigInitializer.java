package app.res.ui;

import com.telbezo.cdhorcts.R;

/**
 * Views of a colour picker cell.
 */
public final class ClientConfigInitializer {
    public static final int wp_item_root_view = R.id.wp_item_root_view;
    public static final int wp_item_select_color_iv = R.id.wp_item_select_color_iv;
    public static final int wp_item_select_color_shade_iv = R.id.wp_item_select_color_shade_iv;
}
