/*
 * Holds resource ids as int constants: eleven hex-named literals and four fields that read the
 * app's generated R array class. Every literal matches its name; res_7f030000 is 2130903040, and
 * res_7f030010 adds 16 to give 2130903056. No field is computed from another.
 */
package app.resourceids;

// Resource ids; each field is named after its id in hex.
public final class ResourceIdsTwo {
  public static final int
  res_7f030005 = 2130903045;
  
  public static final int
  res_7f030000 = 2130903040;
  
  public static final int
  res_7f030001 = 2130903041;
  
  public static final int
  res_7f030010 = 2130903056;
  
  public static final int
  res_7f030011 = 2130903057;
  
  public static final int
  res_7f030007 = 2130903047;
  
  public static final int
  res_7f030008 = 2130903048;
  
  public static final int
  res_7f030004 = 2130903044;
  
  public static final int
  res_7f030002 = 2130903042;
  
  public static final int
  res_7f030003 = 2130903043;
  
  public static final int
  res_7f030006 = 2130903046;

  // The tools' resources, named for their use.
  public static final int hotWordsType1 = com.telbezo.cdhorcts.R.array.hot_words_type1;
  public static final int hotWordsType2 = com.telbezo.cdhorcts.R.array.hot_words_type2;
  public static final int step_count = com.telbezo.cdhorcts.R.array.step_count;
  /**
   * turnTableItems reads turn_table_items, and hotWordsType1 and hotWordsType2 read
   * hot_words_type1 and hot_words_type2, so search by the R names.
   */
  public static final int turnTableItems = com.telbezo.cdhorcts.R.array.turn_table_items;
}
