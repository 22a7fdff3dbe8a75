/*
 * Seven int constants equal to their names' digits, declared unordered, covering 2131231479 to
 * 2131231486 except 2131231482. Callers have them copied in at compile time, so edits need callers
 * rebuilt.
 */
package app.resources.ids;

public final class ResourceIdsD {
   public static final int RES_2131231485 = 2131231485;
   public static final int RES_2131231479 = 2131231479;
   public static final int RES_2131231480 = 2131231480;
   public static final int RES_2131231484 = 2131231484;
   public static final int RES_2131231481 = 2131231481;
   public static final int RES_2131231483 = 2131231483;
   public static final int RES_2131231486 = 2131231486;
}
