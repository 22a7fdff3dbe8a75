/*
 * Twenty distinct int constants whose names string01 to string18 match those in StringIdsA and
 * StringIdsC while their values do not. Only the class name tells such constants apart.
 */
package app.res;

public final class StringIdsB {

    public static final int string01 = 2131886189;
    public static final int string02 = 2131886468;
    public static final int string03 = 2131886143;
    public static final int string04 = 2131886148;
    public static final int string05 = 2131886443;
    public static final int string06 = 2131886438;
    public static final int string07 = 2131886439;
    public static final int string08 = 2131886490;
    public static final int string09 = 2131886245;
    public static final int string10 = 2131886469;
    /**
     * Four consecutive values map to scattered names: 2131886437 is string11, 2131886438 string06,
     * 2131886439 string07 and 2131886440 string18.
     */
    public static final int string11 = 2131886437;
    public static final int string12 = 2131886471;
    public static final int string13 = 2131886152;
    public static final int string14 = 2131886454;
    public static final int string15 = 2131886149;
    public static final int string16 = 2131886150;
    public static final int string17 = 2131886470;
    public static final int string18 = 2131886440;
    public static final int string19 = 2131886449;
    public static final int string20 = 2131886190;
}
