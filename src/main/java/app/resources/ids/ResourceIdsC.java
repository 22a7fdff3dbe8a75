/*
 * Eleven compile-time int constants, each valued as the number in its name. Declaration order is
 * not numeric, and values run from 2131165184 to 2131165197 with 2131165185, 2131165186 and
 * 2131165193 absent.
 */
package app.resources.ids;

public final class ResourceIdsC {
   public static final int RES_2131165191 = 2131165191;
   public static final int RES_2131165184 = 2131165184;
   public static final int RES_2131165187 = 2131165187;
   public static final int RES_2131165196 = 2131165196;
   public static final int RES_2131165197 = 2131165197;
   public static final int RES_2131165194 = 2131165194;
   public static final int RES_2131165195 = 2131165195;
   public static final int RES_2131165190 = 2131165190;
   public static final int RES_2131165188 = 2131165188;
   public static final int RES_2131165189 = 2131165189;
   public static final int RES_2131165192 = 2131165192;
}
