/*
 * Collects int constants under the names the screens use: five copy R.layout fields, two copy
 * R.dimen fields, and twenty are literals. Each R-linked field holds the same value as the R field
 * it names. The literal ones are compile-time constants that javac inlines into every class
 * reading them.
 */
package app.resources;

import com.telbezo.cdhorcts.R;

public final class DimenIds {
  // names the reading pages read
  public static final int read_item_spacing = R.dimen.read_item_spacing;
  // names the charging screens read
  public static final int activitySearch = R.layout.activity_search;
  public static final int chargeListItem = R.layout.item_charge_list;
  public static final int dialogLoading = R.layout.dialog_search_loading;
  public static final int item_spacing = R.dimen.item_spacing;
  public static final int loadingDialog = R.layout.layout_loading_dialog;
  public static final int searchResultItem = R.layout.item_search_result;
  /**
   * The literals do not rise with their suffix: dimen02 = 2131499128 is greater than dimen03 =
   * 2131499109, so nothing may assume dimenNN grows with NN. Changing a value also means
   * recompiling every class that reads it, since the old number sits inlined there.
   */
  public static final int dimen01 = 2131499114;
  public static final int dimen02 = 2131499128;
  public static final int dimen03 = 2131499109;
  public static final int dimen04 = 2131499110;
  public static final int dimen05 = 2131499124;
  public static final int dimen06 = 2131499121;
  public static final int dimen07 = 2131499122;
  public static final int dimen08 = 2131499132;
  public static final int dimen09 = 2131499116;
  public static final int dimen10 = 2131499129;
  public static final int dimen11 = 2131499117;
  public static final int dimen12 = 2131499131;
  public static final int dimen13 = 2131499113;
  public static final int dimen14 = 2131499127;
  public static final int dimen15 = 2131499111;
  public static final int dimen16 = 2131499112;
  public static final int dimen17 = 2131499130;
  public static final int dimen18 = 2131499123;
  public static final int dimen19 = 2131499125;
  public static final int dimen20 = 2131499115;
}
