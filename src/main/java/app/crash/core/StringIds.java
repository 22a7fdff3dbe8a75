/*
 * Thirteen int constants. As static final primitives they are inlined into the classes that read
 * them, so those classes must be recompiled when a value changes.
 */
package app.crash.core;

/**
 * Raw string resource id constants.
 */
public final class StringIds {

    public static final int stringId1 = 2131886176;
    public static final int stringId2 = 2131886170;
    public static final int stringId3 = 2131886171;
    public static final int stringId4 = 2131886183;
    public static final int stringId5 = 2131886180;
    public static final int stringId6 = 2131886181;
    public static final int stringId7 = 2131886178;
    public static final int stringId8 = 2131886179;
    public static final int stringId9 = 2131886174;
    public static final int stringId10 = 2131886172;
    public static final int stringId11 = 2131886173;
    public static final int stringId12 = 2131886182;
    public static final int stringId13 = 2131886177;
}
