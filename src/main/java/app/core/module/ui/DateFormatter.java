package app.core.module.ui;

import com.telbezo.cdhorcts.R;

/** The view ids of the carousel layout and its items. */
public final class DateFormatter {
    public static final int item0 = R.id.item0;
    public static final int item1 = R.id.item1;
    public static final int item2 = R.id.item2;
    public static final int item3 = R.id.item3;
    public static final int item4 = R.id.item4;
    public static final int item5 = R.id.item5;
    public static final int item6 = R.id.item6;
    public static final int item7 = R.id.item7;
    public static final int button = R.id.button;
    public static final int indicator = R.id.indicator;
    public static final int text = R.id.text;
}
