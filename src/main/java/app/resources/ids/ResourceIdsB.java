/*
 * Holds nine int constants, each equal to the number in its name and listed out of order; they
 * span 2131099648 to 2131099660, skipping 2131099650 and 2131099653 through 2131099655.
 */
package app.resources.ids;

public final class ResourceIdsB {
   public static final int RES_2131099657 = 2131099657;
   public static final int RES_2131099648 = 2131099648;
   public static final int RES_2131099649 = 2131099649;
   public static final int RES_2131099659 = 2131099659;
   public static final int RES_2131099660 = 2131099660;
   public static final int RES_2131099656 = 2131099656;
   public static final int RES_2131099651 = 2131099651;
   public static final int RES_2131099652 = 2131099652;
   public static final int RES_2131099658 = 2131099658;
}
