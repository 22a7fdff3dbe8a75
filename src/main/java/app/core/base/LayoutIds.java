package app.core.base;

import com.telbezo.cdhorcts.R;

// Resource ids of the date picker dialog.
public final class LayoutIds {
    public static final int ui_date_picker = R.layout.ui_date_picker;
}
