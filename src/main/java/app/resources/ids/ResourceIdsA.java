/*
 * Holds ten int constants, each equal to the number in its name, declared out of numeric order;
 * values span 2131886084 to 2131886096, skipping 2131886085, 2131886088 and 2131886095.
 */
package app.resources.ids;

public final class ResourceIdsA {
   public static final int RES_2131886091 = 2131886091;
   public static final int RES_2131886084 = 2131886084;
   public static final int RES_2131886086 = 2131886086;
   public static final int RES_2131886096 = 2131886096;
   public static final int RES_2131886093 = 2131886093;
   public static final int RES_2131886094 = 2131886094;
   public static final int RES_2131886090 = 2131886090;
   public static final int RES_2131886087 = 2131886087;
   public static final int RES_2131886089 = 2131886089;
   public static final int RES_2131886092 = 2131886092;
}
