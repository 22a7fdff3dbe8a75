/*
 * Maps layout names to ints: three fields copy R.layout fields, and seven literal fields, layout01
 * to layout07, are compile-time constants.
 */
package app.resources;

import com.telbezo.cdhorcts.R;

public final class LayoutIds {
  // names the reading pages read
  public static final int activity_low_words = R.layout.activity_low_words;
  public static final int activity_read = R.layout.activity_read;
  // names the charging screens read
  public static final int activity_charge_knowledge = R.layout.activity_charge_knowledge;
  /**
   * These seven literals are not in suffix order, and layout02 = 2130903049 is the smallest.
   */
  public static final int layout01 = 2130903054;
  public static final int layout02 = 2130903049;
  public static final int layout03 = 2130903050;
  public static final int layout04 = 2130903053;
  public static final int layout05 = 2130903051;
  public static final int layout06 = 2130903052;
  public static final int layout07 = 2130903055;
}
