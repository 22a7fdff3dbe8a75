/*
 * Wraps a list of NewCarType entries, and compares, hashes and prints each instance by that list
 * only, so two instances with equal lists are equal, and a null list hashes to 0.
 */
package app.charging;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class NewCarTypes {
   /**
    * The field is public and mutable, so changing it after an instance is stored in a hash-based
    * collection changes its hash code.
    */
   public ArrayList<NewCarType> list;

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NewCarTypes)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.list, ((NewCarTypes)other).list);
      }
   }

   @Override
   public int hashCode() {
      return this.list == null ? 0 : this.list.hashCode();
   }

   @Override
   public String toString() {
      return "NewCarTypes(list=" + this.list + ')';
   }
}
