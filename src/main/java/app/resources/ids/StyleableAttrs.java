/*
 * Pairs a table of int values with named positions into it: each ATTR_n constant equals n and
 * serves as an index into attrIds, so attrIds[ATTR_n] selects entry n. The array holds 70 entries,
 * indices 0 to 69, and every constant lies in that range. The constants are declared in no numeric
 * order, so their place in the file says nothing about which entry they pick.
 */
package app.resources.ids;

public final class StyleableAttrs {
   /**
    * Constant variables like these are copied into any class that uses them at compile time, so
    * changing a value here without rebuilding callers leaves those callers indexing with the old
    * number. Example: ATTR_34 is 34, and attrIds[34] is 2130969386, the fifteenth value of the
    * second row.
    */
   public static final int ATTR_34 = 34;
   public static final int ATTR_41 = 41;
   public static final int ATTR_69 = 69;
   public static final int ATTR_64 = 64;
   public static final int ATTR_4 = 4;
   public static final int ATTR_68 = 68;
   public static final int ATTR_14 = 14;
   public static final int ATTR_29 = 29;
   public static final int ATTR_56 = 56;
   public static final int ATTR_0 = 0;
   public static final int ATTR_39 = 39;
   public static final int ATTR_63 = 63;
   public static final int ATTR_66 = 66;
   public static final int ATTR_53 = 53;
   public static final int ATTR_45 = 45;
   public static final int ATTR_11 = 11;
   public static final int ATTR_23 = 23;
   public static final int ATTR_8 = 8;
   public static final int ATTR_33 = 33;
   public static final int ATTR_30 = 30;
   public static final int ATTR_9 = 9;
   public static final int ATTR_35 = 35;
   public static final int ATTR_55 = 55;
   public static final int ATTR_47 = 47;
   public static final int ATTR_37 = 37;
   public static final int ATTR_62 = 62;
   public static final int ATTR_21 = 21;
   public static final int ATTR_27 = 27;
   public static final int ATTR_51 = 51;
   public static final int ATTR_57 = 57;
   public static final int ATTR_36 = 36;
   public static final int ATTR_18 = 18;
   public static final int ATTR_6 = 6;
   public static final int ATTR_48 = 48;
   public static final int ATTR_15 = 15;
   public static final int ATTR_54 = 54;
   public static final int ATTR_7 = 7;
   public static final int ATTR_60 = 60;
   public static final int ATTR_17 = 17;
   public static final int ATTR_31 = 31;
   public static final int ATTR_46 = 46;
   public static final int ATTR_49 = 49;
   public static final int ATTR_3 = 3;
   public static final int ATTR_43 = 43;
   public static final int ATTR_13 = 13;
   public static final int ATTR_26 = 26;
   public static final int ATTR_1 = 1;
   public static final int ATTR_2 = 2;
   public static final int ATTR_16 = 16;
   public static final int ATTR_10 = 10;
   public static final int ATTR_12 = 12;
   public static final int ATTR_5 = 5;
   public static final int ATTR_28 = 28;
   public static final int ATTR_52 = 52;
   public static final int ATTR_67 = 67;
   public static final int ATTR_25 = 25;
   public static final int ATTR_44 = 44;
   public static final int ATTR_50 = 50;
   public static final int ATTR_61 = 61;
   public static final int ATTR_24 = 24;
   public static final int ATTR_65 = 65;
   public static final int ATTR_42 = 42;
   public static final int ATTR_32 = 32;
   public static final int ATTR_58 = 58;
   public static final int ATTR_59 = 59;
   public static final int ATTR_38 = 38;
   public static final int ATTR_19 = 19;
   public static final int ATTR_20 = 20;
   /**
    * Entries are in strictly ascending numeric order, starting at 2130968618 (index 0, reached
    * through ATTR_0) and ending at 2130969912 (index 69, through ATTR_69). Inserting or removing
    * an entry shifts every later index, so the ATTR constants past that point would then select
    * different values; keep positions aligned with the constants.
    */
   public static final int[] attrIds = new int[]{
      2130968618, 2130968624, 2130968704, 2130968705, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899,
      2130968900, 2130968909, 2130968910, 2130968911, 2130969001, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969270, 2130969271, 2130969384, 2130969385, 2130969386, 2130969488, 2130969489, 2130969490, 2130969528, 2130969529,
      2130969530, 2130969600, 2130969601, 2130969603, 2130969618, 2130969619, 2130969643, 2130969644, 2130969645, 2130969646, 2130969647, 2130969648, 2130969830, 2130969831, 2130969832, 2130969833, 2130969834, 2130969835, 2130969836, 2130969837,
      2130969838, 2130969839, 2130969840, 2130969841, 2130969842, 2130969843, 2130969844, 2130969845, 2130969846, 2130969912
   };
}
