package app.res.ui;

import com.telbezo.cdhorcts.R;

/**
 * Layout of a colour picker cell.
 */
public final class MainLooperHolder {
    public static final int selectColorLayout = R.layout.item_select_color;
}
