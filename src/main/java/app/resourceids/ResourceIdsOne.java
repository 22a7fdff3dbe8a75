/*
 * Holds resource ids as int constants, found by field name. The hex-named fields carry fixed
 * literal numbers; the named fields further down read the app's generated R string class. Forty of
 * those form five food groups of eight entries each, numbered 1 to 8, and the rest are single
 * labels and messages, with nothing computed from another field.
 */
package app.resourceids;

// Resource ids; each field is named after its id in hex.
public final class ResourceIdsOne {
  /**
   * Each literal equals the hex in its name: 0x7f120093 is 0x7f120000 plus 0x93, that is
   * 2131886080 plus 147, giving 2131886227. Changing one side without the other leaves a name
   * pointing at a different id.
   */
  public static final int
  res_7f120093 = 2131886227;
  
  public static final int
  res_7f120099 = 2131886233;
  
  public static final int
  res_7f120076 = 2131886198;
  
  public static final int
  res_7f120080 = 2131886208;
  
  /**
   * Fields are not in id order. Apart from res_7f120033 here and the five with names from
   * 0x7f1201a0 up, the other 41 form one unbroken run from 0x7f120072 to 0x7f12009a scattered
   * across the file, so look a field up by name, not by position.
   */
  public static final int
  res_7f120033 = 2131886131;
  
  public static final int
  res_7f12008e = 2131886222;
  
  public static final int
  res_7f120072 = 2131886194;
  
  public static final int
  res_7f120098 = 2131886232;
  
  /**
   * res_7f1201cc is 0x7f120000 plus 0x1cc, which is 460, giving 2131886540; it is one of the five
   * fields outside the run.
   */
  public static final int
  res_7f1201cc = 2131886540;
  
  public static final int
  res_7f12007d = 2131886205;
  
  public static final int
  res_7f120088 = 2131886216;
  
  public static final int
  res_7f12007a = 2131886202;
  
  public static final int
  res_7f120092 = 2131886226;
  
  public static final int
  res_7f12008f = 2131886223;
  
  public static final int
  res_7f12007b = 2131886203;
  
  public static final int
  res_7f120094 = 2131886228;
  
  public static final int
  res_7f1201dc = 2131886556;
  
  public static final int
  res_7f120096 = 2131886230;
  
  public static final int
  res_7f120087 = 2131886215;
  
  public static final int
  res_7f12008c = 2131886220;
  
  public static final int
  res_7f120095 = 2131886229;
  
  public static final int
  res_7f120084 = 2131886212;
  
  public static final int
  res_7f120078 = 2131886200;
  
  public static final int
  res_7f120081 = 2131886209;
  
  public static final int
  res_7f120079 = 2131886201;
  
  public static final int
  res_7f120083 = 2131886211;
  
  public static final int
  res_7f120090 = 2131886224;
  
  public static final int
  res_7f1201db = 2131886555;
  
  public static final int
  res_7f120075 = 2131886197;
  
  public static final int
  res_7f1201a0 = 2131886496;
  
  public static final int
  res_7f12007f = 2131886207;
  
  public static final int
  res_7f12008b = 2131886219;
  
  public static final int
  res_7f120073 = 2131886195;
  
  public static final int
  res_7f120074 = 2131886196;
  
  public static final int
  res_7f120082 = 2131886210;
  
  public static final int
  res_7f12007c = 2131886204;
  
  public static final int
  res_7f12007e = 2131886206;
  
  public static final int
  res_7f120077 = 2131886199;
  
  public static final int
  res_7f12008d = 2131886221;
  
  public static final int
  res_7f12008a = 2131886218;
  
  public static final int
  res_7f1201bf = 2131886527;
  
  public static final int
  res_7f120089 = 2131886217;
  
  public static final int
  res_7f12009a = 2131886234;
  
  public static final int
  res_7f120091 = 2131886225;
  
  public static final int
  res_7f120097 = 2131886231;
  
  public static final int
  res_7f120085 = 2131886213;
  
  public static final int
  res_7f120086 = 2131886214;

  // The tools' resources, named for their use.
  public static final int calorie_input_empty = com.telbezo.cdhorcts.R.string.calorie_input_empty;
  /**
   * From calorie_input_empty down, each value is read from R rather than written as a literal, so
   * these fields follow R's numbers.
   */
  public static final int food_staple1 = com.telbezo.cdhorcts.R.string.food_staple1;
  public static final int food_staple2 = com.telbezo.cdhorcts.R.string.food_staple2;
  public static final int food_staple3 = com.telbezo.cdhorcts.R.string.food_staple3;
  public static final int food_staple4 = com.telbezo.cdhorcts.R.string.food_staple4;
  public static final int food_staple5 = com.telbezo.cdhorcts.R.string.food_staple5;
  public static final int food_staple6 = com.telbezo.cdhorcts.R.string.food_staple6;
  public static final int food_staple7 = com.telbezo.cdhorcts.R.string.food_staple7;
  public static final int food_staple8 = com.telbezo.cdhorcts.R.string.food_staple8;
  /**
   * The field names and R names differ in this group: food_vegetables1 to food_vegetables8 read
   * food_vegetable1 to food_vegetable8, without the s. Search by the R name when tracing where a
   * string is defined.
   */
  public static final int food_vegetables1 = com.telbezo.cdhorcts.R.string.food_vegetable1;
  public static final int food_vegetables2 = com.telbezo.cdhorcts.R.string.food_vegetable2;
  public static final int food_vegetables3 = com.telbezo.cdhorcts.R.string.food_vegetable3;
  public static final int food_vegetables4 = com.telbezo.cdhorcts.R.string.food_vegetable4;
  public static final int food_vegetables5 = com.telbezo.cdhorcts.R.string.food_vegetable5;
  public static final int food_vegetables6 = com.telbezo.cdhorcts.R.string.food_vegetable6;
  public static final int food_vegetables7 = com.telbezo.cdhorcts.R.string.food_vegetable7;
  public static final int food_vegetables8 = com.telbezo.cdhorcts.R.string.food_vegetable8;
  /**
   * Here too the names differ: food_meatagee1 to food_meatagee8 read the R strings food_meat1 to
   * food_meat8.
   */
  public static final int food_meatagee1 = com.telbezo.cdhorcts.R.string.food_meat1;
  public static final int food_meatagee2 = com.telbezo.cdhorcts.R.string.food_meat2;
  public static final int food_meatagee3 = com.telbezo.cdhorcts.R.string.food_meat3;
  public static final int food_meatagee4 = com.telbezo.cdhorcts.R.string.food_meat4;
  public static final int food_meatagee5 = com.telbezo.cdhorcts.R.string.food_meat5;
  public static final int food_meatagee6 = com.telbezo.cdhorcts.R.string.food_meat6;
  public static final int food_meatagee7 = com.telbezo.cdhorcts.R.string.food_meat7;
  public static final int food_meatagee8 = com.telbezo.cdhorcts.R.string.food_meat8;
  /**
   * The fruit and milk groups, like the staple group, use field names equal to their R names.
   */
  public static final int food_fruit1 = com.telbezo.cdhorcts.R.string.food_fruit1;
  public static final int food_fruit2 = com.telbezo.cdhorcts.R.string.food_fruit2;
  public static final int food_fruit3 = com.telbezo.cdhorcts.R.string.food_fruit3;
  public static final int food_fruit4 = com.telbezo.cdhorcts.R.string.food_fruit4;
  public static final int food_fruit5 = com.telbezo.cdhorcts.R.string.food_fruit5;
  public static final int food_fruit6 = com.telbezo.cdhorcts.R.string.food_fruit6;
  public static final int food_fruit7 = com.telbezo.cdhorcts.R.string.food_fruit7;
  public static final int food_fruit8 = com.telbezo.cdhorcts.R.string.food_fruit8;
  public static final int food_milk1 = com.telbezo.cdhorcts.R.string.food_milk1;
  public static final int food_milk2 = com.telbezo.cdhorcts.R.string.food_milk2;
  public static final int food_milk3 = com.telbezo.cdhorcts.R.string.food_milk3;
  public static final int food_milk4 = com.telbezo.cdhorcts.R.string.food_milk4;
  public static final int food_milk5 = com.telbezo.cdhorcts.R.string.food_milk5;
  public static final int food_milk6 = com.telbezo.cdhorcts.R.string.food_milk6;
  public static final int food_milk7 = com.telbezo.cdhorcts.R.string.food_milk7;
  public static final int food_milk8 = com.telbezo.cdhorcts.R.string.food_milk8;
  /**
   * labelPause and labelResume read timekeeper_pause and timekeeper_resume; the field names drop
   * the timekeeper prefix and add label.
   */
  public static final int labelPause = com.telbezo.cdhorcts.R.string.timekeeper_pause;
  public static final int labelResume = com.telbezo.cdhorcts.R.string.timekeeper_resume;
  /**
   * permission_denied and the two step strings after it keep their R names unchanged.
   */
  public static final int permission_denied = com.telbezo.cdhorcts.R.string.permission_denied;
  public static final int step_restart = com.telbezo.cdhorcts.R.string.step_restart;
  public static final int step_start = com.telbezo.cdhorcts.R.string.step_start;
}
