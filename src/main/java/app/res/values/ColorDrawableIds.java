package app.res.values;

import com.telbezo.cdhorcts.R;

/**
 * The ten colours: swatches (item) and calendar marks in two styles (first, second).
 */
public final class ColorDrawableIds {
    public static final int color_item_1 = R.drawable.color_item_1;
    public static final int color_item_2 = R.drawable.color_item_2;
    public static final int color_item_3 = R.drawable.color_item_3;
    public static final int color_item_4 = R.drawable.color_item_4;
    public static final int color_item_5 = R.drawable.color_item_5;
    public static final int color_item_6 = R.drawable.color_item_6;
    public static final int color_item_7 = R.drawable.color_item_7;
    public static final int color_item_8 = R.drawable.color_item_8;
    public static final int color_item_9 = R.drawable.color_item_9;
    public static final int color_item_10 = R.drawable.color_item_10;
    public static final int color_first_1 = R.drawable.color_first_1;
    public static final int color_first_2 = R.drawable.color_first_2;
    public static final int color_first_3 = R.drawable.color_first_3;
    public static final int color_first_4 = R.drawable.color_first_4;
    public static final int color_first_5 = R.drawable.color_first_5;
    public static final int color_first_6 = R.drawable.color_first_6;
    public static final int color_first_7 = R.drawable.color_first_7;
    public static final int color_first_8 = R.drawable.color_first_8;
    public static final int color_first_9 = R.drawable.color_first_9;
    public static final int color_first_10 = R.drawable.color_first_10;
    public static final int color_second_1 = R.drawable.color_second_1;
    public static final int color_second_2 = R.drawable.color_second_2;
    public static final int color_second_3 = R.drawable.color_second_3;
    public static final int color_second_4 = R.drawable.color_second_4;
    public static final int color_second_5 = R.drawable.color_second_5;
    public static final int color_second_6 = R.drawable.color_second_6;
    public static final int color_second_7 = R.drawable.color_second_7;
    public static final int color_second_8 = R.drawable.color_second_8;
    public static final int color_second_9 = R.drawable.color_second_9;
    public static final int color_second_10 = R.drawable.color_second_10;
}
