package app.resources.values.ids;

import com.telbezo.cdhorcts.R;

/**
 * Layout ids read by the charging screens.
 */
public final class LayoutIds {
  public static final int itemImageLayout = R.layout.item_image;
}
