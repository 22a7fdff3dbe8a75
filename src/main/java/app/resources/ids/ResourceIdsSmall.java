/*
 * Four int constants, each equal to its name's number, forming the consecutive run 2131361792 to
 * 2131361795.
 */
package app.resources.ids;

public final class ResourceIdsSmall {
   public static final int RES_2131361792 = 2131361792;
   public static final int RES_2131361793 = 2131361793;
   public static final int RES_2131361794 = 2131361794;
   public static final int RES_2131361795 = 2131361795;
}
