/*
 * Fifty-four named int constants with no repeated value, for other code to read as fixed values.
 * The numbering in the names does not follow the values. The values cluster in ranges such as
 * 2131165299 to 2131165346 and 2131165711 to 2131165737. All are compile-time constants, so a
 * reader class holds its own copy of each value and sees a change only after it is recompiled.
 */
package app.res;

public final class ViewIds {

    public static final int view01 = 2131165795;
    public static final int view02 = 2131165816;
    public static final int view03 = 2131165324;
    /**
     * view04 starts a run of ten consecutive values, 2131165728 to 2131165737, spread over view04,
     * view27, view40, view30, view24, view53, view54, view20, view12 and view49.
     */
    public static final int view04 = 2131165728;
    /**
     * view05 holds the smallest value in the class, 2131165299; view28 at 2131165931 holds the
     * largest.
     */
    public static final int view05 = 2131165299;
    public static final int view06 = 2131165755;
    public static final int view07 = 2131165309;
    public static final int view08 = 2131165815;
    public static final int view09 = 2131165930;
    public static final int view10 = 2131165841;
    public static final int view11 = 2131165712;
    public static final int view12 = 2131165736;
    public static final int view13 = 2131165345;
    public static final int view14 = 2131165794;
    public static final int view15 = 2131165756;
    public static final int view16 = 2131165346;
    public static final int view17 = 2131165797;
    public static final int view18 = 2131165874;
    public static final int view19 = 2131165802;
    public static final int view20 = 2131165735;
    public static final int view21 = 2131165753;
    public static final int view22 = 2131165928;
    public static final int view23 = 2131165801;
    public static final int view24 = 2131165732;
    public static final int view25 = 2131165340;
    public static final int view26 = 2131165876;
    public static final int view27 = 2131165729;
    public static final int view28 = 2131165931;
    public static final int view29 = 2131165343;
    public static final int view30 = 2131165731;
    public static final int view31 = 2131165760;
    public static final int view32 = 2131165843;
    public static final int view33 = 2131165908;
    public static final int view34 = 2131165319;
    public static final int view35 = 2131165818;
    public static final int view36 = 2131165719;
    public static final int view37 = 2131165746;
    public static final int view38 = 2131165314;
    public static final int view39 = 2131165318;
    public static final int view40 = 2131165730;
    public static final int view41 = 2131165711;
    public static final int view42 = 2131165713;
    public static final int view43 = 2131165339;
    public static final int view44 = 2131165754;
    public static final int view45 = 2131165929;
    public static final int view46 = 2131165745;
    public static final int view47 = 2131165819;
    public static final int view48 = 2131165920;
    public static final int view49 = 2131165737;
    public static final int view50 = 2131165817;
    public static final int view51 = 2131165762;
    public static final int view52 = 2131165803;
    /**
     * view53 and view54 are the only neighbouring names here whose values are also neighbours,
     * 2131165733 and 2131165734.
     */
    public static final int view53 = 2131165733;
    public static final int view54 = 2131165734;
}
