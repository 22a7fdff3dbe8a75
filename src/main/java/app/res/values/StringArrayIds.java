package app.res.values;

import com.telbezo.cdhorcts.R;

/**
 * The star sign page's titles and texts.
 */
public final class StringArrayIds {
    public static final int wp_star_content_array = R.array.wp_star_content_array;
    public static final int wp_star_title_array = R.array.wp_star_title_array;
}
