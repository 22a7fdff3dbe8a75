/*
 * Fifty named int constants with no repeated value, read by other code as fixed values. Their
 * numeric order is unrelated to the numbering in the names. The smallest is resourceId05 at
 * 2131296420 and the largest is resourceId44 at 2131298043, while most lie between 2131297427 and
 * 2131297770. Each is a compile-time constant, so javac copies it into its readers and any change
 * needs those readers rebuilt.
 */
package app.res;

public final class ResourceIdTableA {

    /**
     * resourceId01 sits inside a run of six consecutive values: 2131297500 is resourceId47,
     * followed by resourceId13, resourceId01, resourceId16, resourceId21 and resourceId18 at
     * 2131297505.
     */
    public static final int resourceId01 = 2131297502;
    public static final int resourceId02 = 2131297672;
    public static final int resourceId03 = 2131296598;
    public static final int resourceId04 = 2131297464;
    /**
     * resourceId05, resourceId07, resourceId35, resourceId36, resourceId31 and resourceId03 are
     * the only six values below 2131297427.
     */
    public static final int resourceId05 = 2131296420;
    public static final int resourceId06 = 2131297489;
    public static final int resourceId07 = 2131296440;
    public static final int resourceId08 = 2131297661;
    public static final int resourceId09 = 2131297766;
    public static final int resourceId10 = 2131297435;
    public static final int resourceId11 = 2131297477;
    public static final int resourceId12 = 2131297431;
    public static final int resourceId13 = 2131297501;
    public static final int resourceId14 = 2131297491;
    public static final int resourceId15 = 2131297432;
    public static final int resourceId16 = 2131297503;
    public static final int resourceId17 = 2131297768;
    public static final int resourceId18 = 2131297505;
    public static final int resourceId19 = 2131297476;
    public static final int resourceId20 = 2131297484;
    public static final int resourceId21 = 2131297504;
    public static final int resourceId22 = 2131297469;
    public static final int resourceId23 = 2131297428;
    public static final int resourceId24 = 2131297769;
    public static final int resourceId25 = 2131297466;
    public static final int resourceId26 = 2131297429;
    public static final int resourceId27 = 2131297468;
    public static final int resourceId28 = 2131297495;
    public static final int resourceId29 = 2131297767;
    public static final int resourceId30 = 2131297770;
    public static final int resourceId31 = 2131296513;
    public static final int resourceId32 = 2131297757;
    public static final int resourceId33 = 2131297445;
    public static final int resourceId34 = 2131297482;
    public static final int resourceId35 = 2131296479;
    public static final int resourceId36 = 2131296512;
    public static final int resourceId37 = 2131297467;
    public static final int resourceId38 = 2131297434;
    public static final int resourceId39 = 2131297437;
    public static final int resourceId40 = 2131297427;
    public static final int resourceId41 = 2131297485;
    public static final int resourceId42 = 2131297479;
    public static final int resourceId43 = 2131297765;
    /**
     * resourceId44 stands 273 above the next largest value, resourceId30 at 2131297770.
     */
    public static final int resourceId44 = 2131298043;
    public static final int resourceId45 = 2131297478;
    public static final int resourceId46 = 2131297673;
    public static final int resourceId47 = 2131297500;
    public static final int resourceId48 = 2131297615;
    public static final int resourceId49 = 2131297474;
    public static final int resourceId50 = 2131297475;
}
