/*
 * Twenty-one distinct int constants that fall into two bands. Six lie between 2131492921 and
 * 2131492935, and fifteen between 2131499019 and 2131499062. Names from string01 to string18
 * repeat in StringIdsA and StringIdsB, so references need the class name.
 */
package app.res;

public final class StringIdsC {

    /**
     * string01 tops the lower band, with string03, string04, string15, string16 and string13 below
     * it.
     */
    public static final int string01 = 2131492935;
    public static final int string02 = 2131499050;
    public static final int string03 = 2131492921;
    public static final int string04 = 2131492925;
    public static final int string05 = 2131499046;
    public static final int string06 = 2131499023;
    public static final int string07 = 2131499024;
    public static final int string08 = 2131499061;
    public static final int string09 = 2131499020;
    public static final int string10 = 2131499052;
    public static final int string11 = 2131499021;
    public static final int string12 = 2131499056;
    public static final int string13 = 2131492934;
    public static final int string14 = 2131499048;
    public static final int string15 = 2131492926;
    public static final int string16 = 2131492933;
    public static final int string17 = 2131499055;
    public static final int string18 = 2131499025;
    public static final int string19 = 2131499047;
    public static final int string20 = 2131499019;
    public static final int string21 = 2131499062;
}
