/*
 * Holds three int constants: one copied from an R.dimen field, two fixed literals.
 */
package app.resources;

import com.telbezo.cdhorcts.R;

public final class BoolIds {
  // names the charging screens read
  public static final int itemTopSpacing = R.dimen.item_top_spacing;
  public static final int bool01 = 2131165349;
  public static final int bool02 = 2131165976;
}
