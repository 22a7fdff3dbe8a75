/*
 * Holds resource ids as int constants for lookup by field name: hex-named fields with fixed
 * literals, then named fields reading the app's generated R drawable class. The named drawables
 * come in numbered sets: eight each for fruit, meat, milk, staple and vegetable, six medals with
 * six locked counterparts, five scenes, and two each of hot word images and titles. Each food set
 * also has an Icon field reading a food_*_bg drawable. No field is computed from another.
 */
package app.resourceids;

// Resource ids; each field is named after its id in hex.
public final class ResourceIdsSix {
  /**
   * Each literal matches the hex in its name: 0x7f08016e is 0x7f080000 plus 0x16e, that is
   * 2131230720 plus 366, giving 2131231086. Keep both sides in step when editing.
   */
  public static final int
  res_7f08016e = 2131231086;
  
  public static final int
  res_7f080187 = 2131231111;
  
  public static final int
  res_7f0801b2 = 2131231154;
  
  public static final int
  res_7f0801ac = 2131231148;
  
  /**
   * The literal fields do not follow id order; res_7f08007b sits between the entries for
   * 0x7f0801ac and 0x7f0801b0.
   */
  public static final int
  res_7f08007b = 2131230843;
  
  public static final int
  res_7f0801b0 = 2131231152;
  
  public static final int
  res_7f0801b4 = 2131231156;
  
  public static final int
  res_7f0801d7 = 2131231191;
  
  public static final int
  res_7f080145 = 2131231045;
  
  /**
   * res_7f080069 carries the lowest hex name in this file, giving 2131230720 plus 105, that is
   * 2131230825.
   */
  public static final int
  res_7f080069 = 2131230825;
  
  public static final int
  res_7f080169 = 2131231081;
  
  public static final int
  res_7f080199 = 2131231129;
  
  public static final int
  res_7f080073 = 2131230835;
  
  /**
   * res_7f0801da carries the highest hex name here: 0x1da is 474, so the value is 2131231194.
   */
  public static final int
  res_7f0801da = 2131231194;
  
  public static final int
  res_7f080186 = 2131231110;
  
  public static final int
  res_7f0801ab = 2131231147;
  
  public static final int
  res_7f0801ae = 2131231150;
  
  public static final int
  res_7f080196 = 2131231126;
  
  public static final int
  res_7f08018b = 2131231115;
  
  /**
   * Every hex name here starts with 0x7f08, so each literal is below Integer.MAX_VALUE,
   * 2147483647, and fits a positive int; a name beginning 0x80 or higher could not be written as a
   * plain positive int literal.
   */
  public static final int
  res_7f080142 = 2131231042;
  
  public static final int
  res_7f08014e = 2131231054;
  
  public static final int
  res_7f08008a = 2131230858;
  
  public static final int
  res_7f08016d = 2131231085;
  
  public static final int
  res_7f08016a = 2131231082;
  
  public static final int
  res_7f08008b = 2131230859;
  
  public static final int
  res_7f080182 = 2131231106;
  
  public static final int
  res_7f080198 = 2131231128;
  
  public static final int
  res_7f08018d = 2131231117;
  
  public static final int
  res_7f080184 = 2131231108;
  
  public static final int
  res_7f0801aa = 2131231146;
  
  public static final int
  res_7f08014d = 2131231053;
  
  public static final int
  res_7f080167 = 2131231079;
  
  public static final int
  res_7f080194 = 2131231124;
  
  public static final int
  res_7f08019a = 2131231130;
  
  public static final int
  res_7f080183 = 2131231107;
  
  public static final int
  res_7f08014a = 2131231050;
  
  public static final int
  res_7f080087 = 2131230855;
  
  public static final int
  res_7f08018e = 2131231118;
  
  public static final int
  res_7f080146 = 2131231046;
  
  public static final int
  res_7f080197 = 2131231127;
  
  public static final int
  res_7f080089 = 2131230857;
  
  public static final int
  res_7f0801d4 = 2131231188;
  
  public static final int
  res_7f08019d = 2131231133;
  
  public static final int
  res_7f080148 = 2131231048;
  
  public static final int
  res_7f08016b = 2131231083;
  
  public static final int
  res_7f0801c1 = 2131231169;
  
  public static final int
  res_7f08018c = 2131231116;
  
  public static final int
  res_7f080192 = 2131231122;
  
  public static final int
  res_7f080079 = 2131230841;
  
  public static final int
  res_7f080189 = 2131231113;
  
  public static final int
  res_7f080144 = 2131231044;
  
  public static final int
  res_7f080151 = 2131231057;
  
  public static final int
  res_7f080075 = 2131230837;
  
  public static final int
  res_7f080078 = 2131230840;
  
  public static final int
  res_7f080147 = 2131231047;
  
  public static final int
  res_7f080141 = 2131231041;
  
  public static final int
  res_7f080143 = 2131231043;
  
  public static final int
  res_7f080080 = 2131230848;
  
  public static final int
  res_7f080168 = 2131231080;
  
  public static final int
  res_7f080195 = 2131231125;
  
  public static final int
  res_7f0801af = 2131231151;
  
  public static final int
  res_7f080150 = 2131231056;
  
  public static final int
  res_7f08018a = 2131231114;
  
  public static final int
  res_7f080193 = 2131231123;
  
  public static final int
  res_7f0801a9 = 2131231145;
  
  public static final int
  res_7f08014f = 2131231055;
  
  public static final int
  res_7f0801ad = 2131231149;
  
  public static final int
  res_7f080188 = 2131231112;
  
  public static final int
  res_7f08016c = 2131231084;
  
  public static final int
  res_7f0801d6 = 2131231190;
  
  public static final int
  res_7f08019b = 2131231131;
  
  public static final int
  res_7f08019c = 2131231132;
  
  public static final int
  res_7f080185 = 2131231109;
  
  public static final int
  res_7f08014b = 2131231051;
  
  /**
   * res_7f08014c ends the literal fields; it and res_7f08014b just above are adjacent ids,
   * 2131231052 and 2131231051.
   */
  public static final int
  res_7f08014c = 2131231052;

  // The tools' resources, named for their use.
  public static final int fruit1 = com.telbezo.cdhorcts.R.drawable.fruit1;
  /**
   * fruit2 and the rest of the fields to the end read R's drawable class, so their numbers follow
   * R instead of a literal; fruit1 to fruit8 keep their R names.
   */
  public static final int fruit2 = com.telbezo.cdhorcts.R.drawable.fruit2;
  public static final int fruit3 = com.telbezo.cdhorcts.R.drawable.fruit3;
  public static final int fruit4 = com.telbezo.cdhorcts.R.drawable.fruit4;
  public static final int fruit5 = com.telbezo.cdhorcts.R.drawable.fruit5;
  public static final int fruit6 = com.telbezo.cdhorcts.R.drawable.fruit6;
  public static final int fruit7 = com.telbezo.cdhorcts.R.drawable.fruit7;
  public static final int fruit8 = com.telbezo.cdhorcts.R.drawable.fruit8;
  /**
   * fruitIcon reads food_fruit_bg; meatIcon, milkIcon, stapleIcon and vegetableIcon below read
   * their own food_*_bg drawables the same way, so search by the R name.
   */
  public static final int fruitIcon = com.telbezo.cdhorcts.R.drawable.food_fruit_bg;
  /**
   * The gender fields drop the kinship prefix of their R names: genderSelectedBg reads
   * kinship_gender_selected and the toggle fields read kinship_toggle_off and kinship_toggle_on.
   */
  public static final int genderSelectedBg = com.telbezo.cdhorcts.R.drawable.kinship_gender_selected;
  public static final int genderToggleOffBg = com.telbezo.cdhorcts.R.drawable.kinship_toggle_off;
  public static final int genderToggleOnBg = com.telbezo.cdhorcts.R.drawable.kinship_toggle_on;
  /**
   * hotWordImage1 and hotWordImage2 read hot_word_image1 and hot_word_image2, and the title fields
   * read hot_word_title1 and hot_word_title2.
   */
  public static final int hotWordImage1 = com.telbezo.cdhorcts.R.drawable.hot_word_image1;
  public static final int hotWordImage2 = com.telbezo.cdhorcts.R.drawable.hot_word_image2;
  public static final int hotWordTitle1 = com.telbezo.cdhorcts.R.drawable.hot_word_title1;
  public static final int hotWordTitle2 = com.telbezo.cdhorcts.R.drawable.hot_word_title2;
  /**
   * meat1 to meat8 here use the R names meat1 to meat8, while the string fields for the same group
   * are named food_meatagee.
   */
  public static final int meat1 = com.telbezo.cdhorcts.R.drawable.meat1;
  public static final int meat2 = com.telbezo.cdhorcts.R.drawable.meat2;
  public static final int meat3 = com.telbezo.cdhorcts.R.drawable.meat3;
  public static final int meat4 = com.telbezo.cdhorcts.R.drawable.meat4;
  public static final int meat5 = com.telbezo.cdhorcts.R.drawable.meat5;
  public static final int meat6 = com.telbezo.cdhorcts.R.drawable.meat6;
  public static final int meat7 = com.telbezo.cdhorcts.R.drawable.meat7;
  public static final int meat8 = com.telbezo.cdhorcts.R.drawable.meat8;
  public static final int meatIcon = com.telbezo.cdhorcts.R.drawable.food_meat_bg;
  /**
   * medal_1 to medal_6 pair by number with medal_locked_1 to medal_locked_6, so a medal and its
   * locked form share the same digit.
   */
  public static final int medal_1 = com.telbezo.cdhorcts.R.drawable.medal_1;
  public static final int medal_2 = com.telbezo.cdhorcts.R.drawable.medal_2;
  public static final int medal_3 = com.telbezo.cdhorcts.R.drawable.medal_3;
  public static final int medal_4 = com.telbezo.cdhorcts.R.drawable.medal_4;
  public static final int medal_5 = com.telbezo.cdhorcts.R.drawable.medal_5;
  public static final int medal_6 = com.telbezo.cdhorcts.R.drawable.medal_6;
  public static final int medal_locked_1 = com.telbezo.cdhorcts.R.drawable.medal_locked_1;
  public static final int medal_locked_2 = com.telbezo.cdhorcts.R.drawable.medal_locked_2;
  public static final int medal_locked_3 = com.telbezo.cdhorcts.R.drawable.medal_locked_3;
  public static final int medal_locked_4 = com.telbezo.cdhorcts.R.drawable.medal_locked_4;
  public static final int medal_locked_5 = com.telbezo.cdhorcts.R.drawable.medal_locked_5;
  public static final int medal_locked_6 = com.telbezo.cdhorcts.R.drawable.medal_locked_6;
  /**
   * milk1 to milk8, like the meat set above and the staple and vegetable sets below, keep the R
   * names of their drawables.
   */
  public static final int milk1 = com.telbezo.cdhorcts.R.drawable.milk1;
  public static final int milk2 = com.telbezo.cdhorcts.R.drawable.milk2;
  public static final int milk3 = com.telbezo.cdhorcts.R.drawable.milk3;
  public static final int milk4 = com.telbezo.cdhorcts.R.drawable.milk4;
  public static final int milk5 = com.telbezo.cdhorcts.R.drawable.milk5;
  public static final int milk6 = com.telbezo.cdhorcts.R.drawable.milk6;
  public static final int milk7 = com.telbezo.cdhorcts.R.drawable.milk7;
  public static final int milk8 = com.telbezo.cdhorcts.R.drawable.milk8;
  public static final int milkIcon = com.telbezo.cdhorcts.R.drawable.food_milk_bg;
  /**
   * The scene set has five entries, numbered 1 to 5, with an underscore before the digit as in the
   * medal names, unlike the food sets.
   */
  public static final int scene_1 = com.telbezo.cdhorcts.R.drawable.scene_1;
  public static final int scene_2 = com.telbezo.cdhorcts.R.drawable.scene_2;
  public static final int scene_3 = com.telbezo.cdhorcts.R.drawable.scene_3;
  public static final int scene_4 = com.telbezo.cdhorcts.R.drawable.scene_4;
  public static final int scene_5 = com.telbezo.cdhorcts.R.drawable.scene_5;
  /**
   * staple1 to staple8 keep their R names; stapleIcon after them reads food_staple_bg.
   */
  public static final int staple1 = com.telbezo.cdhorcts.R.drawable.staple1;
  public static final int staple2 = com.telbezo.cdhorcts.R.drawable.staple2;
  public static final int staple3 = com.telbezo.cdhorcts.R.drawable.staple3;
  public static final int staple4 = com.telbezo.cdhorcts.R.drawable.staple4;
  public static final int staple5 = com.telbezo.cdhorcts.R.drawable.staple5;
  public static final int staple6 = com.telbezo.cdhorcts.R.drawable.staple6;
  public static final int staple7 = com.telbezo.cdhorcts.R.drawable.staple7;
  public static final int staple8 = com.telbezo.cdhorcts.R.drawable.staple8;
  public static final int stapleIcon = com.telbezo.cdhorcts.R.drawable.food_staple_bg;
  /**
   * vegetable1 to vegetable8 read drawables of the same names, without the s used by
   * food_vegetables in the string constants.
   */
  public static final int vegetable1 = com.telbezo.cdhorcts.R.drawable.vegetable1;
  public static final int vegetable2 = com.telbezo.cdhorcts.R.drawable.vegetable2;
  public static final int vegetable3 = com.telbezo.cdhorcts.R.drawable.vegetable3;
  public static final int vegetable4 = com.telbezo.cdhorcts.R.drawable.vegetable4;
  public static final int vegetable5 = com.telbezo.cdhorcts.R.drawable.vegetable5;
  public static final int vegetable6 = com.telbezo.cdhorcts.R.drawable.vegetable6;
  public static final int vegetable7 = com.telbezo.cdhorcts.R.drawable.vegetable7;
  public static final int vegetable8 = com.telbezo.cdhorcts.R.drawable.vegetable8;
  public static final int vegetableIcon = com.telbezo.cdhorcts.R.drawable.food_vegetable_bg;
}
