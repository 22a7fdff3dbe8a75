/*
 * Thirty-six named int constants, no two alike. The number in a field's name does not follow its
 * value, so no constant can be reached from another by arithmetic on the names. As compile-time
 * constants they are inlined into every class that reads them, so a changed value reaches that
 * class only after it is recompiled.
 */
package app.res;

public final class LayoutIds {

    /**
     * Consecutive values belong to unrelated names: 2130969635 is layout24, 2130969636 layout15,
     * 2130969637 layout31, 2130969638 layout05 and 2130969639 layout11.
     */
    public static final int layout01 = 2130969786;
    public static final int layout02 = 2130968745;
    public static final int layout03 = 2130968950;
    public static final int layout04 = 2130968633;
    public static final int layout05 = 2130969638;
    public static final int layout06 = 2130968653;
    public static final int layout07 = 2130968946;
    public static final int layout08 = 2130969465;
    public static final int layout09 = 2130968799;
    public static final int layout10 = 2130969782;
    public static final int layout11 = 2130969639;
    public static final int layout12 = 2130968804;
    public static final int layout13 = 2130969849;
    public static final int layout14 = 2130969455;
    public static final int layout15 = 2130969636;
    public static final int layout16 = 2130969413;
    public static final int layout17 = 2130968780;
    public static final int layout18 = 2130969104;
    public static final int layout19 = 2130968793;
    public static final int layout20 = 2130969400;
    public static final int layout21 = 2130969715;
    public static final int layout22 = 2130968730;
    public static final int layout23 = 2130968949;
    public static final int layout24 = 2130969635;
    public static final int layout25 = 2130968678;
    public static final int layout26 = 2130968716;
    public static final int layout27 = 2130969399;
    public static final int layout28 = 2130968808;
    public static final int layout29 = 2130968948;
    public static final int layout30 = 2130968779;
    public static final int layout31 = 2130969637;
    public static final int layout32 = 2130969558;
    public static final int layout33 = 2130969485;
    public static final int layout34 = 2130969757;
    public static final int layout35 = 2130969421;
    public static final int layout36 = 2130969425;
}
