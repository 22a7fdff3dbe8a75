/*
 * Exposes one int copied from R.string.charge_knowledge_title and four literal ints, string01 to
 * string04, as named constants.
 */
package app.resources;

import com.telbezo.cdhorcts.R;

public final class StringIds {
  // names the charging screens read
  public static final int charge_knowledge_title = R.string.charge_knowledge_title;
  public static final int string01 = 2131886549;
  public static final int string02 = 2131886550;
  public static final int string03 = 2131886551;
  public static final int string04 = 2131886553;
}
