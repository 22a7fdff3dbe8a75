/*
 * Gives each view id used by the reading and charging screens a named int constant. The R-linked
 * fields, six in the reading group and fifty-three in the charging group, each equal the R.id
 * field of the same name. The eighty-nine literal fields, view001 to view089, are compile-time
 * constants that javac copies into every class reading them. Every field is public static final,
 * so readers reach it as ViewIds.name without creating an instance.
 */
package app.resources;

import com.telbezo.cdhorcts.R;

public final class ViewIds {
  // names the reading pages read
  public static final int cl_low = R.id.cl_low;
  public static final int iv_low_back = R.id.iv_low_back;
  /**
   * iv_read_back and iv_low_back are distinct fields copying distinct R.id names, so whether their
   * ints differ depends on R and not on this file.
   */
  public static final int iv_read_back = R.id.iv_read_back;
  public static final int rv_read = R.id.rv_read;
  public static final int tv_low_content = R.id.tv_low_content;
  public static final int tv_low_title = R.id.tv_low_title;
  // names the charging screens read
  public static final int addressText = R.id.addressText;
  public static final int cl_content = R.id.cl_content;
  public static final int closeButton = R.id.closeButton;
  public static final int companyText = R.id.companyText;
  public static final int etSearch = R.id.etSearch;
  public static final int itemImageView = R.id.itemImageView;
  public static final int itemLayout = R.id.itemLayout;
  /**
   * ivBack, iv_back and iv_knowledge_back are three separate fields, each bound to its own R.id
   * entry, so swapping one for another changes which int a caller gets.
   */
  public static final int ivBack = R.id.ivBack;
  public static final int ivClear = R.id.ivClear;
  public static final int iv_back = R.id.iv_back;
  public static final int iv_filter = R.id.iv_filter;
  public static final int iv_knowledge_back = R.id.iv_knowledge_back;
  public static final int iv_locate = R.id.iv_locate;
  public static final int layoutResult = R.id.layoutResult;
  public static final int layoutSearch = R.id.layoutSearch;
  public static final int parksText = R.id.parksText;
  public static final int priceText = R.id.priceText;
  public static final int quantityText = R.id.quantityText;
  public static final int rbDefault = R.id.rbDefault;
  public static final int rbDistance = R.id.rbDistance;
  public static final int rbOriginal = R.id.rbOriginal;
  /**
   * Nothing in this class ties an rb field to an rg field; each is an independent int.
   */
  public static final int rb_dialog_count = R.id.rb_dialog_count;
  public static final int rb_dialog_parting = R.id.rb_dialog_parting;
  public static final int rb_dialog_price = R.id.rb_dialog_price;
  public static final int rb_sort_most = R.id.rb_sort_most;
  public static final int rb_sort_price = R.id.rb_sort_price;
  public static final int resultDetail = R.id.resultDetail;
  public static final int resultSubtitle = R.id.resultSubtitle;
  public static final int resultTitle = R.id.resultTitle;
  public static final int rgSort = R.id.rgSort;
  public static final int rg_dialog_group = R.id.rg_dialog_group;
  public static final int rg_sort = R.id.rg_sort;
  /**
   * rvCharge and rv_charge are two fields over two R.id names. A caller picks one by name, since
   * neither field is linked to a layout here.
   */
  public static final int rvCharge = R.id.rvCharge;
  public static final int rv_charge = R.id.rv_charge;
  public static final int rv_knowledge = R.id.rv_knowledge;
  public static final int tvConfirm = R.id.tvConfirm;
  public static final int tvSearch = R.id.tvSearch;
  public static final int tvShowResult = R.id.tvShowResult;
  /**
   * The tv_ fields down to tv_type are plain aliases. Adding one here without the matching R.id
   * entry fails compilation, because the initializer names that R field.
   */
  public static final int tv_address = R.id.tv_address;
  public static final int tv_count = R.id.tv_count;
  public static final int tv_dialog_sure = R.id.tv_dialog_sure;
  public static final int tv_distance = R.id.tv_distance;
  public static final int tv_fee = R.id.tv_fee;
  public static final int tv_knowledge_title = R.id.tv_knowledge_title;
  public static final int tv_name = R.id.tv_name;
  public static final int tv_park = R.id.tv_park;
  public static final int tv_price = R.id.tv_price;
  public static final int tv_result = R.id.tv_result;
  public static final int tv_sort = R.id.tv_sort;
  public static final int tv_status = R.id.tv_status;
  public static final int tv_time = R.id.tv_time;
  /**
   * tv_title is a separate field from tv_knowledge_title above, and each has its own R.id source.
   */
  public static final int tv_title = R.id.tv_title;
  public static final int tv_type = R.id.tv_type;
  /**
   * From here to the end, values are literal ints, not R.id references. They stay fixed in this
   * source whatever R holds, and they are inlined into readers at compile time.
   */
  public static final int view001 = 2131297631;
  public static final int view002 = 2131297843;
  public static final int view003 = 2131298091;
  public static final int view004 = 2131298025;
  /**
   * Literal order does not follow suffix order: view005 = 2131296482 is smaller than view001 =
   * 2131297631.
   */
  public static final int view005 = 2131296482;
  public static final int view006 = 2131298090;
  public static final int view007 = 2131298095;
  public static final int view008 = 2131298142;
  public static final int view009 = 2131298101;
  public static final int view010 = 2131296768;
  /**
   * view011 = 2131296368 holds the smallest literal in this class.
   */
  public static final int view011 = 2131296368;
  public static final int view012 = 2131297585;
  public static final int view013 = 2131298106;
  public static final int view014 = 2131298140;
  public static final int view015 = 2131297963;
  public static final int view016 = 2131296410;
  public static final int view017 = 2131298102;
  public static final int view018 = 2131297842;
  public static final int view019 = 2131298141;
  public static final int view020 = 2131298021;
  public static final int view021 = 2131298110;
  /**
   * view022 = 2131298154 holds the largest literal in this class.
   */
  public static final int view022 = 2131298154;
  public static final int view023 = 2131298088;
  public static final int view024 = 2131297916;
  public static final int view025 = 2131298109;
  public static final int view026 = 2131297849;
  public static final int view027 = 2131296740;
  public static final int view028 = 2131297569;
  public static final int view029 = 2131296718;
  public static final int view030 = 2131297630;
  public static final int view031 = 2131297594;
  public static final int view032 = 2131296727;
  public static final int view033 = 2131297733;
  public static final int view034 = 2131298150;
  public static final int view035 = 2131297961;
  public static final int view036 = 2131297854;
  public static final int view037 = 2131297836;
  public static final int view038 = 2131298020;
  public static final int view039 = 2131297568;
  public static final int view040 = 2131297583;
  public static final int view041 = 2131297913;
  public static final int view042 = 2131297964;
  public static final int view043 = 2131297776;
  public static final int view044 = 2131297565;
  public static final int view045 = 2131296559;
  public static final int view046 = 2131297880;
  /**
   * view047, view052 and view064 hold 2131297379, 2131297381 and 2131297380, which are consecutive
   * values spread across non-adjacent names.
   */
  public static final int view047 = 2131297379;
  public static final int view048 = 2131297946;
  public static final int view049 = 2131296715;
  public static final int view050 = 2131298097;
  public static final int view051 = 2131297976;
  public static final int view052 = 2131297381;
  public static final int view053 = 2131297606;
  public static final int view054 = 2131298096;
  public static final int view055 = 2131297853;
  public static final int view056 = 2131297901;
  public static final int view057 = 2131296449;
  public static final int view058 = 2131297845;
  public static final int view059 = 2131296752;
  public static final int view060 = 2131297572;
  public static final int view061 = 2131296441;
  public static final int view062 = 2131296447;
  public static final int view063 = 2131298108;
  public static final int view064 = 2131297380;
  public static final int view065 = 2131296729;
  public static final int view066 = 2131296742;
  public static final int view067 = 2131298144;
  public static final int view068 = 2131298103;
  public static final int view069 = 2131296557;
  public static final int view070 = 2131297584;
  public static final int view071 = 2131297914;
  public static final int view072 = 2131298089;
  public static final int view073 = 2131297571;
  /**
   * view083 and view084 hold the neighbouring values 2131297974 and 2131297975.
   */
  public static final int view074 = 2131297847;
  public static final int view075 = 2131297903;
  public static final int view076 = 2131297986;
  public static final int view077 = 2131298146;
  public static final int view078 = 2131297570;
  public static final int view079 = 2131298040;
  public static final int view080 = 2131297844;
  public static final int view081 = 2131297607;
  public static final int view082 = 2131298098;
  public static final int view083 = 2131297974;
  public static final int view084 = 2131297975;
  public static final int view085 = 2131297841;
  public static final int view086 = 2131298145;
  public static final int view087 = 2131298143;
  /**
   * view088 and view089 close the class with 2131297566 and 2131297567. Appending a field means
   * choosing the name view090 and writing its value by hand.
   */
  public static final int view088 = 2131297566;
  public static final int view089 = 2131297567;
}
