/*
 * Holds resource ids as int constants for other code to read by field name. The hex-named fields
 * carry fixed literal numbers, while the named fields at the end copy theirs from the app's
 * generated R layout class, so only the named ones follow R when it changes. No field here is
 * computed from another.
 */
package app.resourceids;

// Resource ids; each field is named after its id in hex.
public final class ResourceIdsFive {
  /**
   * The decimal value must stay equal to the hex in the name: 0x7f0c0051 is 0x7f0c0000 plus 0x51,
   * that is 2131492864 plus 81, giving 2131492945. Keep that pairing when adding or editing a
   * field here.
   */
  public static final int
  res_7f0c0051 = 2131492945;
  
  public static final int
  res_7f0c17fb = 2131499003;
  
  public static final int
  res_7f0c0022 = 2131492898;
  
  public static final int
  res_7f0c0028 = 2131492904;
  
  public static final int
  res_7f0c17f7 = 2131498999;
  
  public static final int
  res_7f0c1897 = 2131499159;
  
  public static final int
  res_7f0c0063 = 2131492963;
  
  public static final int
  res_7f0c17f4 = 2131498996;
  
  public static final int
  res_7f0c1896 = 2131499158;
  
  public static final int
  res_7f0c183f = 2131499071;
  
  public static final int
  res_7f0c0061 = 2131492961;
  
  public static final int
  res_7f0c17fd = 2131499005;
  
  public static final int
  res_7f0c0062 = 2131492962;
  
  public static final int
  res_7f0c183e = 2131499070;
  
  public static final int
  res_7f0c004f = 2131492943;
  
  public static final int
  res_7f0c17fa = 2131499002;
  
  public static final int
  res_7f0c0048 = 2131492936;
  
  public static final int
  res_7f0c0049 = 2131492937;
  
  public static final int
  res_7f0c17ff = 2131499007;
  
  public static final int
  res_7f0c17f5 = 2131498997;
  
  public static final int
  res_7f0c17f8 = 2131499000;
  
  public static final int
  res_7f0c0052 = 2131492946;
  
  public static final int
  res_7f0c185d = 2131499101;
  
  public static final int
  res_7f0c1895 = 2131499157;

  // The tools' resources, named for their use.
  public static final int dialog_edit = com.telbezo.cdhorcts.R.layout.dialog_edit;
  public static final int dialog_list = com.telbezo.cdhorcts.R.layout.dialog_list;
  public static final int dialog_message = com.telbezo.cdhorcts.R.layout.dialog_message;
  /**
   * hotWordLayout here and luckNumberLayout below read activity_hot_word and activity_luck_number.
   * The field names differ from the R names, so search for both when tracing where a layout is
   * used.
   */
  public static final int hotWordLayout = com.telbezo.cdhorcts.R.layout.activity_hot_word;
  public static final int itemDate = com.telbezo.cdhorcts.R.layout.item_date;
  public static final int itemEdit = com.telbezo.cdhorcts.R.layout.item_edit;
  public static final int itemText = com.telbezo.cdhorcts.R.layout.item_text;
  public static final int luckNumberLayout = com.telbezo.cdhorcts.R.layout.activity_luck_number;
  public static final int pager = com.telbezo.cdhorcts.R.layout.pager;
  public static final int results_scroll = com.telbezo.cdhorcts.R.layout.results_scroll;
  public static final int scroll_grid = com.telbezo.cdhorcts.R.layout.scroll_grid;
  public static final int simple_image = com.telbezo.cdhorcts.R.layout.simple_image;
  public static final int step_wheel = com.telbezo.cdhorcts.R.layout.step_wheel;
}
