/*
 * Eight named int constants, no two alike, so any of them can sit together as case labels in one
 * switch without a duplicate-label error.
 */
package app.res;

public final class ColorIds {

    public static final int color01 = 2131231473;
    public static final int color02 = 2131230913;
    public static final int color03 = 2131231427;
    public static final int color04 = 2131231487;
    public static final int color05 = 2131231471;
    public static final int color06 = 2131231429;
    public static final int color07 = 2131231470;
    public static final int color08 = 2131231475;
}
