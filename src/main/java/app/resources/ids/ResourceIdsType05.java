/*
 * Seven int constants, each equal to the number in its name, covering every value from 2131034112
 * to 2131034118 without gaps, though declared out of order.
 */
package app.resources.ids;

public final class ResourceIdsType05 {
    public static final int RES_2131034117 = 2131034117;
    public static final int RES_2131034112 = 2131034112;
    public static final int RES_2131034113 = 2131034113;
    public static final int RES_2131034116 = 2131034116;
    public static final int RES_2131034114 = 2131034114;
    public static final int RES_2131034115 = 2131034115;
    public static final int RES_2131034118 = 2131034118;
}
