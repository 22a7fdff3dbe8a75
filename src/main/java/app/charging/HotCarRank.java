/*
 * Holds a list of HotCarType entries, with equality, hash code and string form taken from that
 * list alone; two instances whose lists are both null compare equal, and a null list hashes to 0.
 */
package app.charging;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HotCarRank {
   public ArrayList<HotCarType> list;

   @Override
   public boolean equals(Object other) {
      return this == other ? true : (!(other instanceof HotCarRank) ? false : Intrinsics.areEqual(this.list, ((HotCarRank)other).list));
   }

   @Override
   public int hashCode() {
      return this.list == null ? 0 : this.list.hashCode();
   }

   @Override
   public String toString() {
      return "HotCarRank(list=" + this.list + ')';
   }
}
