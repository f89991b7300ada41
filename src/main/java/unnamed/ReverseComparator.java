/*
 * Ordering that flips another ordering by swapping the two arguments before delegating. Reversing
 * it again returns the wrapped ordering itself and not a new wrapper.
 */
package unnamed;

import java.io.Serializable;

public final class ReverseComparator extends Ordering implements Serializable {
   public final Ordering original;

   public ReverseComparator(Ordering original) {
      super(0);
      this.original = original;
   }

   @Override
   public final Ordering reverse() {
      return this.original;
   }

   @Override
   public final int compare(Object o, Object o1) {
      return this.original.compare(o1, o);
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      }
      if (o instanceof ReverseComparator) {
         ReverseComparator other = (ReverseComparator) o;
         // Two reversals are equal when their wrapped orderings are equal. The hash negates the
         // wrapped hash, so it differs from the original's unless that hash is 0.
         return this.original.equals(other.original);
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return -this.original.hashCode();
   }

   @Override
   public final String toString() {
      return this.original.toString().concat(".reverse()");
   }
}
