/*
 * Gathers drawable ids under local names: six read_page fields, six fields in off/on pairs, and
 * twenty-six fixed literals. Each R-linked field holds the same value as the R.drawable field of
 * the same name. The literals are compile-time constants copied into the bytecode of any class
 * that reads them.
 */
package app.resources;

import com.telbezo.cdhorcts.R;

public final class DrawableIds {
  // names the reading pages read
  public static final int read_page_1 = R.drawable.read_page_1;
  public static final int read_page_2 = R.drawable.read_page_2;
  public static final int read_page_3 = R.drawable.read_page_3;
  public static final int read_page_4 = R.drawable.read_page_4;
  public static final int read_page_5 = R.drawable.read_page_5;
  public static final int read_page_6 = R.drawable.read_page_6;
  // names the charging screens read
  public static final int back_off = R.drawable.back_off;
  public static final int back_on = R.drawable.back_on;
  public static final int filter_off = R.drawable.filter_off;
  public static final int filter_on = R.drawable.filter_on;
  public static final int locate_off = R.drawable.locate_off;
  public static final int locate_on = R.drawable.locate_on;
  /**
   * Literal values are not sorted by suffix: drawable03 = 2131231578 is less than drawable01 =
   * 2131231605.
   */
  public static final int drawable01 = 2131231605;
  public static final int drawable02 = 2131231619;
  public static final int drawable03 = 2131231578;
  public static final int drawable04 = 2131231579;
  public static final int drawable05 = 2131231612;
  public static final int drawable06 = 2131231641;
  public static final int drawable07 = 2131231609;
  public static final int drawable08 = 2131231610;
  public static final int drawable09 = 2131231632;
  public static final int drawable10 = 2131231629;
  public static final int drawable11 = 2131231607;
  public static final int drawable12 = 2131231622;
  public static final int drawable13 = 2131231608;
  public static final int drawable14 = 2131231628;
  public static final int drawable15 = 2131231583;
  public static final int drawable16 = 2131231614;
  public static final int drawable17 = 2131231580;
  public static final int drawable18 = 2131231581;
  public static final int drawable19 = 2131231627;
  public static final int drawable20 = 2131231611;
  public static final int drawable21 = 2131231613;
  public static final int drawable22 = 2131231606;
  /**
   * drawable23 and drawable24 hold the two largest literals here, 2131231672 and 2131231671, in
   * descending order.
   */
  public static final int drawable23 = 2131231672;
  public static final int drawable24 = 2131231671;
  public static final int drawable25 = 2131231630;
  public static final int drawable26 = 2131231631;
}
