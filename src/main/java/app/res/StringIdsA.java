/*
 * Eighteen distinct int constants. The names string01 to string18 also appear in StringIdsB and
 * StringIdsC with other values, so code using more than one of these classes must qualify each
 * name with its class. Statically importing the same name from two of them makes it ambiguous.
 */
package app.res;

public final class StringIdsA {

    public static final int string01 = 2131952443;
    public static final int string02 = 2131952636;
    public static final int string03 = 2131952030;
    public static final int string04 = 2131952094;
    public static final int string05 = 2131952627;
    public static final int string06 = 2131952603;
    public static final int string07 = 2131952621;
    /**
     * string01, string18 and string08 hold the consecutive values 2131952443, 2131952444 and
     * 2131952445, out of step with their names.
     */
    public static final int string08 = 2131952445;
    public static final int string09 = 2131952694;
    public static final int string10 = 2131952594;
    public static final int string11 = 2131952437;
    public static final int string12 = 2131952635;
    public static final int string13 = 2131952128;
    public static final int string14 = 2131952370;
    public static final int string15 = 2131952702;
    public static final int string16 = 2131952617;
    public static final int string17 = 2131952628;
    public static final int string18 = 2131952444;
}
