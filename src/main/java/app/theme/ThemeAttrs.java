/*
 * Pairs an array of attribute ids with index constants into it.
 */
package app.theme;

/**
 * 属性ID
 */
public final class ThemeAttrs {

    /**
     * The nine values run from 0 to 8, one for each slot of ATTR_IDS; for example STYLE_SEVEN = 7
     * reads ATTR_IDS[7] = 2130969651.
     */
    public static final int
            STYLE_FOUR = 4,
            STYLE_ZERO = 0,
            STYLE_EIGHT = 8,
            STYLE_SIX = 6,
            STYLE_SEVEN = 7,
            STYLE_THREE = 3,
            STYLE_ONE = 1,
            STYLE_TWO = 2,
            STYLE_FIVE = 5;


    /**
     * The order matters: moving an entry changes which id every STYLE constant selects.
     */
    public static final int[] ATTR_IDS = new int[]{
            2130968750,
            2130969572,
            2130969573,
            2130969574,
            2130969575,
            2130969576,
            2130969577,
            2130969651,
            2130969652};

}
