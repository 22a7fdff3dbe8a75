/*
 * Holds resource ids as int constants, looked up by field name. The first and larger part is
 * hex-named fields with fixed literal numbers in no particular order; the second is named fields
 * that read the app's generated R id class. The named fields fall into groups by prefix, such as
 * kinship, luck, pager, results, grid and step, and several are named apart from the R entry they
 * read. No field is computed from another.
 */
package app.resourceids;

// Resource ids; each field is named after its id in hex.
public final class ResourceIdsSeven {
  /**
   * Each literal matches the hex in its name: 0x7f09019b is 0x7f090000 plus 0x19b, that is
   * 2131296256 plus 411, giving 2131296667. Keep the two in step when editing.
   */
  public static final int
  res_7f09019b = 2131296667;
  
  public static final int
  res_7f090561 = 2131297633;
  
  public static final int
  res_7f090678 = 2131297912;
  
  public static final int
  res_7f0901cb = 2131296715;
  
  public static final int
  res_7f09055c = 2131297628;
  
  public static final int
  res_7f090206 = 2131296774;
  
  public static final int
  res_7f090663 = 2131297891;
  
  public static final int
  res_7f0901fe = 2131296766;
  
  /**
   * res_7f09008f belongs to a run of twelve adjacent names, 0x7f09008b to 0x7f090096, whose fields
   * are spread through the file; here 0x8f adds 143 to 2131296256 to give 2131296399.
   */
  public static final int
  res_7f09008f = 2131296399;
  
  public static final int
  res_7f090204 = 2131296772;
  
  public static final int
  res_7f090208 = 2131296776;
  
  public static final int
  res_7f09050b = 2131297547;
  
  public static final int
  res_7f09045c = 2131297372;
  
  public static final int
  res_7f0900bd = 2131296445;
  
  /**
   * res_7f090066, 2131296358, has the lowest hex name in this file; 0x66 is 102 above the
   * 0x7f090000 base.
   */
  public static final int
  res_7f090066 = 2131296358;
  
  public static final int
  res_7f090146 = 2131296582;
  
  public static final int
  res_7f090460 = 2131297376;
  
  public static final int
  res_7f0904e3 = 2131297507;
  
  public static final int
  res_7f0901f5 = 2131296757;
  
  public static final int
  res_7f09008b = 2131296395;
  
  public static final int
  res_7f090684 = 2131297924;
  
  public static final int
  res_7f09045e = 2131297374;
  
  public static final int
  res_7f0906b9 = 2131297977;
  
  public static final int
  res_7f0901b4 = 2131296692;
  
  public static final int
  res_7f090560 = 2131297632;
  
  public static final int
  res_7f0904e5 = 2131297509;
  
  public static final int
  res_7f0901fd = 2131296765;
  
  public static final int
  res_7f0904e2 = 2131297506;
  
  public static final int
  res_7f090558 = 2131297624;
  
  public static final int
  res_7f0905e4 = 2131297764;
  
  public static final int
  res_7f090202 = 2131296770;
  
  public static final int
  res_7f0901e8 = 2131296744;
  
  public static final int
  res_7f0905af = 2131297711;
  
  public static final int
  res_7f0905d8 = 2131297752;
  
  public static final int
  res_7f090468 = 2131297384;
  
  public static final int
  res_7f0905e3 = 2131297763;
  
  public static final int
  res_7f090660 = 2131297888;
  
  public static final int
  res_7f0901d5 = 2131296725;
  
  /**
   * res_7f090096 closes the run that began at 0x7f09008b; 0x96 is 150, so its value is 2131296256
   * plus 150, that is 2131296406.
   */
  public static final int
  res_7f090096 = 2131296406;
  
  public static final int
  res_7f0905d9 = 2131297753;
  
  public static final int
  res_7f090680 = 2131297920;
  
  public static final int
  res_7f090675 = 2131297909;
  
  public static final int
  res_7f09011f = 2131296543;
  
  public static final int
  res_7f090093 = 2131296403;
  
  public static final int
  res_7f090195 = 2131296661;
  
  public static final int
  res_7f090192 = 2131296658;
  
  public static final int
  res_7f0905e2 = 2131297762;
  
  public static final int
  res_7f090094 = 2131296404;
  
  public static final int
  res_7f09019e = 2131296670;
  
  public static final int
  res_7f090557 = 2131297623;
  
  public static final int
  res_7f0901eb = 2131296747;
  
  public static final int
  res_7f0906cb = 2131297995;
  
  /**
   * res_7f090707 and res_7f090706 sit at different places in the file though their ids are
   * adjacent, 2131298055 and 2131298054.
   */
  public static final int
  res_7f090707 = 2131298055;
  
  public static final int
  res_7f0901d9 = 2131296729;
  
  public static final int
  res_7f0901a1 = 2131296673;
  
  public static final int
  res_7f0901fc = 2131296764;
  
  public static final int
  res_7f090627 = 2131297831;
  
  public static final int
  res_7f090676 = 2131297910;
  
  public static final int
  res_7f090706 = 2131298054;
  
  public static final int
  res_7f09011e = 2131296542;
  
  public static final int
  res_7f0905e0 = 2131297760;
  
  public static final int
  res_7f09012e = 2131296558;
  
  public static final int
  res_7f0901e5 = 2131296741;
  
  public static final int
  res_7f0901f6 = 2131296758;
  
  public static final int
  res_7f0901a0 = 2131296672;
  
  public static final int
  res_7f0900c8 = 2131296456;
  
  public static final int
  res_7f090091 = 2131296401;
  
  public static final int
  res_7f0901da = 2131296730;
  
  public static final int
  res_7f0900be = 2131296446;
  
  public static final int
  res_7f0901e9 = 2131296745;
  
  public static final int
  res_7f09067f = 2131297919;
  
  public static final int
  res_7f090092 = 2131296402;
  
  public static final int
  res_7f090445 = 2131297349;
  
  public static final int
  res_7f090674 = 2131297908;
  
  public static final int
  res_7f09055a = 2131297626;
  
  public static final int
  res_7f0901f9 = 2131296761;
  
  /**
   * res_7f09070b has the highest hex name here, with 0x70b adding 1803 to 2131296256 to give
   * 2131298059.
   */
  public static final int
  res_7f09070b = 2131298059;
  
  public static final int
  res_7f0900c7 = 2131296455;
  
  public static final int
  res_7f090193 = 2131296659;
  
  /**
   * Two fields with the same name fail to compile, so check that a hex name is not already present
   * before adding a field for it.
   */
  public static final int
  res_7f090436 = 2131297334;
  
  public static final int
  res_7f0906c1 = 2131297985;
  
  public static final int
  res_7f0905da = 2131297754;
  
  public static final int
  res_7f090650 = 2131297872;
  
  public static final int
  res_7f0901d6 = 2131296726;
  
  public static final int
  res_7f0901e1 = 2131296737;
  
  public static final int
  res_7f09008e = 2131296398;
  
  public static final int
  res_7f090661 = 2131297889;
  
  public static final int
  res_7f0901d3 = 2131296723;
  
  public static final int
  res_7f090685 = 2131297925;
  
  public static final int
  res_7f0900bc = 2131296444;
  
  public static final int
  res_7f090662 = 2131297890;
  
  public static final int
  res_7f090123 = 2131296547;
  
  public static final int
  res_7f09008c = 2131296396;
  
  public static final int
  res_7f09008d = 2131296397;
  
  public static final int
  res_7f090461 = 2131297377;
  
  public static final int
  res_7f0900c2 = 2131296450;
  
  public static final int
  res_7f090095 = 2131296405;
  
  public static final int
  res_7f0900ba = 2131296442;
  
  public static final int
  res_7f0906aa = 2131297962;
  
  public static final int
  res_7f09052a = 2131297578;
  
  public static final int
  res_7f090677 = 2131297911;
  
  public static final int
  res_7f09045f = 2131297375;
  
  public static final int
  res_7f090090 = 2131296400;
  
  /**
   * Each hex name here starts with 0x7f09, so each literal stays below Integer.MAX_VALUE,
   * 2147483647, and fits a positive int; a decimal literal above that bound would not compile as
   * an int.
   */
  public static final int
  res_7f0906c0 = 2131297984;
  
  public static final int
  res_7f090130 = 2131296560;
  
  public static final int
  res_7f0906b3 = 2131297971;
  
  public static final int
  res_7f0901e7 = 2131296743;
  
  public static final int
  res_7f090203 = 2131296771;
  
  public static final int
  res_7f0906b0 = 2131297968;
  
  public static final int
  res_7f09055b = 2131297627;
  
  public static final int
  res_7f0906ad = 2131297965;
  
  public static final int
  res_7f090701 = 2131298049;
  
  public static final int
  res_7f090121 = 2131296545;
  
  public static final int
  res_7f0901d4 = 2131296724;
  
  public static final int
  res_7f0901e2 = 2131296738;
  
  public static final int
  res_7f0901fa = 2131296762;
  
  public static final int
  res_7f0905d7 = 2131297751;
  
  public static final int
  res_7f090555 = 2131297621;
  
  public static final int
  res_7f0906a1 = 2131297953;
  
  public static final int
  res_7f090120 = 2131296544;
  
  public static final int
  res_7f090201 = 2131296769;
  
  public static final int
  res_7f0901d0 = 2131296720;
  
  public static final int
  res_7f090194 = 2131296660;
  
  public static final int
  res_7f090681 = 2131297921;
  
  public static final int
  res_7f0905df = 2131297759;
  
  public static final int
  res_7f09044d = 2131297357;
  
  public static final int
  res_7f0901f7 = 2131296759;
  
  public static final int
  res_7f0905db = 2131297755;
  
  public static final int
  res_7f090563 = 2131297635;
  
  public static final int
  res_7f090559 = 2131297625;
  
  public static final int
  res_7f0901f8 = 2131296760;
  
  public static final int
  res_7f09061b = 2131297819;
  
  public static final int
  res_7f0901af = 2131296687;
  
  public static final int
  res_7f09055d = 2131297629;
  
  public static final int
  res_7f090554 = 2131297620;
  
  public static final int
  res_7f09062f = 2131297839;
  
  public static final int
  res_7f090529 = 2131297577;
  
  public static final int
  res_7f0900c9 = 2131296457;
  
  public static final int
  res_7f09011d = 2131296541;

  // The tools' resources, named for their use.
  public static final int dateView = com.telbezo.cdhorcts.R.id.dateView;
  /**
   * daysView and every field from dateView to the end take their value from the R id class, not a
   * literal, so they follow R's numbers.
   */
  public static final int daysView = com.telbezo.cdhorcts.R.id.daysView;
  /**
   * deleteButton and editButton keep the same names as the R ids they read.
   */
  public static final int deleteButton = com.telbezo.cdhorcts.R.id.deleteButton;
  public static final int editButton = com.telbezo.cdhorcts.R.id.editButton;
  /**
   * et_content, iv_close, iv_confirm and the tv_ fields keep the R names with their short
   * prefixes, unlike the camel-case fields that add an Id suffix.
   */
  public static final int et_content = com.telbezo.cdhorcts.R.id.et_content;
  /**
   * grid_image1 to grid_image5 and grid_row1 to grid_row3 are numbered from 1, as are the pager,
   * results and step groups below.
   */
  public static final int grid_image1 = com.telbezo.cdhorcts.R.id.grid_image1;
  public static final int grid_image2 = com.telbezo.cdhorcts.R.id.grid_image2;
  public static final int grid_image3 = com.telbezo.cdhorcts.R.id.grid_image3;
  public static final int grid_image4 = com.telbezo.cdhorcts.R.id.grid_image4;
  public static final int grid_image5 = com.telbezo.cdhorcts.R.id.grid_image5;
  public static final int grid_row1 = com.telbezo.cdhorcts.R.id.grid_row1;
  public static final int grid_row2 = com.telbezo.cdhorcts.R.id.grid_row2;
  public static final int grid_row3 = com.telbezo.cdhorcts.R.id.grid_row3;
  public static final int grid_text = com.telbezo.cdhorcts.R.id.grid_text;
  /**
   * hotWordCloseId, hotWordImageId and hotWordListId read hot_word_close, hot_word_image and
   * hot_word_list; the field names add Id and drop the underscores, so search by the R name.
   */
  public static final int hotWordCloseId = com.telbezo.cdhorcts.R.id.hot_word_close;
  public static final int hotWordImageId = com.telbezo.cdhorcts.R.id.hot_word_image;
  public static final int hotWordListId = com.telbezo.cdhorcts.R.id.hot_word_list;
  public static final int inputView = com.telbezo.cdhorcts.R.id.inputView;
  /**
   * iv_close and hotWordCloseId above read two different R ids, iv_close and hot_word_close.
   */
  public static final int iv_close = com.telbezo.cdhorcts.R.id.iv_close;
  public static final int iv_confirm = com.telbezo.cdhorcts.R.id.iv_confirm;
  /**
   * The kinship fields follow the same rename: kinshipBackId reads kinship_back,
   * kinshipGenderToggleId reads kinship_gender_toggle, and so on.
   */
  public static final int kinshipBackId = com.telbezo.cdhorcts.R.id.kinship_back;
  public static final int kinshipClearId = com.telbezo.cdhorcts.R.id.kinship_clear;
  public static final int kinshipFemaleId = com.telbezo.cdhorcts.R.id.kinship_female;
  public static final int kinshipGenderToggleId = com.telbezo.cdhorcts.R.id.kinship_gender_toggle;
  public static final int kinshipMaleId = com.telbezo.cdhorcts.R.id.kinship_male;
  /**
   * kinshipRelation0Id to kinshipRelation9Id are ten ids numbered from 0, not 1, so relation n
   * reads kinship_relation n; take care not to shift by one when mixing them with the groups that
   * start at 1.
   */
  public static final int kinshipRelation0Id = com.telbezo.cdhorcts.R.id.kinship_relation0;
  public static final int kinshipRelation1Id = com.telbezo.cdhorcts.R.id.kinship_relation1;
  public static final int kinshipRelation2Id = com.telbezo.cdhorcts.R.id.kinship_relation2;
  public static final int kinshipRelation3Id = com.telbezo.cdhorcts.R.id.kinship_relation3;
  public static final int kinshipRelation4Id = com.telbezo.cdhorcts.R.id.kinship_relation4;
  public static final int kinshipRelation5Id = com.telbezo.cdhorcts.R.id.kinship_relation5;
  public static final int kinshipRelation6Id = com.telbezo.cdhorcts.R.id.kinship_relation6;
  public static final int kinshipRelation7Id = com.telbezo.cdhorcts.R.id.kinship_relation7;
  public static final int kinshipRelation8Id = com.telbezo.cdhorcts.R.id.kinship_relation8;
  public static final int kinshipRelation9Id = com.telbezo.cdhorcts.R.id.kinship_relation9;
  public static final int label = com.telbezo.cdhorcts.R.id.label;
  /**
   * The luck fields add text to the R name: luckCountInputId, luckStartInputId and luckEndInputId
   * read luck_count, luck_start and luck_end, and luckResultLayoutId and luckResultListId read
   * luck_result_layout and luck_result_list.
   */
  public static final int luckBackId = com.telbezo.cdhorcts.R.id.luck_back;
  public static final int luckCountInputId = com.telbezo.cdhorcts.R.id.luck_count;
  public static final int luckEndInputId = com.telbezo.cdhorcts.R.id.luck_end;
  public static final int luckGenerateId = com.telbezo.cdhorcts.R.id.luck_generate;
  public static final int luckResultLayoutId = com.telbezo.cdhorcts.R.id.luck_result_layout;
  public static final int luckResultListId = com.telbezo.cdhorcts.R.id.luck_result_list;
  public static final int luckStartInputId = com.telbezo.cdhorcts.R.id.luck_start;
  /**
   * pager_tabs, pager_view and pager_text1 to pager_text6 keep their R names; the text ids run
   * from 1 to 6.
   */
  public static final int pager_tabs = com.telbezo.cdhorcts.R.id.pager_tabs;
  public static final int pager_text1 = com.telbezo.cdhorcts.R.id.pager_text1;
  public static final int pager_text2 = com.telbezo.cdhorcts.R.id.pager_text2;
  public static final int pager_text3 = com.telbezo.cdhorcts.R.id.pager_text3;
  public static final int pager_text4 = com.telbezo.cdhorcts.R.id.pager_text4;
  public static final int pager_text5 = com.telbezo.cdhorcts.R.id.pager_text5;
  public static final int pager_text6 = com.telbezo.cdhorcts.R.id.pager_text6;
  public static final int pager_view = com.telbezo.cdhorcts.R.id.pager_view;
  /**
   * The results group holds nine image ids, results_image1 to results_image9, beside content,
   * frame, list, progress and text ids, all under their R names.
   */
  public static final int results_content = com.telbezo.cdhorcts.R.id.results_content;
  public static final int results_frame = com.telbezo.cdhorcts.R.id.results_frame;
  public static final int results_image1 = com.telbezo.cdhorcts.R.id.results_image1;
  public static final int results_image2 = com.telbezo.cdhorcts.R.id.results_image2;
  public static final int results_image3 = com.telbezo.cdhorcts.R.id.results_image3;
  public static final int results_image4 = com.telbezo.cdhorcts.R.id.results_image4;
  public static final int results_image5 = com.telbezo.cdhorcts.R.id.results_image5;
  public static final int results_image6 = com.telbezo.cdhorcts.R.id.results_image6;
  public static final int results_image7 = com.telbezo.cdhorcts.R.id.results_image7;
  public static final int results_image8 = com.telbezo.cdhorcts.R.id.results_image8;
  public static final int results_image9 = com.telbezo.cdhorcts.R.id.results_image9;
  public static final int results_list = com.telbezo.cdhorcts.R.id.results_list;
  public static final int results_progress = com.telbezo.cdhorcts.R.id.results_progress;
  public static final int results_text = com.telbezo.cdhorcts.R.id.results_text;
  /**
   * rl_list and rv_list differ in one letter but read two separate R ids; mixing them up would
   * point at a different view.
   */
  public static final int rl_list = com.telbezo.cdhorcts.R.id.rl_list;
  public static final int rv_list = com.telbezo.cdhorcts.R.id.rv_list;
  /**
   * simple_image_view reads its own R id; simple_image, with a similar name, is a layout id held
   * in the layout constants instead.
   */
  public static final int simple_image_view = com.telbezo.cdhorcts.R.id.simple_image_view;
  /**
   * step_image1, step_image2, step_text and step_wheel_view form the step group; step_wheel_view
   * reads an id, while step_wheel in the layout constants is a layout.
   */
  public static final int step_image1 = com.telbezo.cdhorcts.R.id.step_image1;
  public static final int step_image2 = com.telbezo.cdhorcts.R.id.step_image2;
  public static final int step_text = com.telbezo.cdhorcts.R.id.step_text;
  public static final int step_wheel_view = com.telbezo.cdhorcts.R.id.step_wheel_view;
  /**
   * titleView and tv_title are separate R ids with similar names, so pick by the exact name.
   */
  public static final int titleView = com.telbezo.cdhorcts.R.id.titleView;
  public static final int tv_edit = com.telbezo.cdhorcts.R.id.tv_edit;
  public static final int tv_message = com.telbezo.cdhorcts.R.id.tv_message;
  public static final int tv_title = com.telbezo.cdhorcts.R.id.tv_title;
}
