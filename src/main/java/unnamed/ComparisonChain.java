/*
 * Each compare method ignores any earlier step and returns what SignResolver.fromSign gives for
 * the sign of the new comparison, while getResult on this base type reports 0; LESS and GREATER
 * wrap the signs -1 and 1.
 */
package unnamed;

import java.util.Comparator;

public abstract class ComparisonChain {
   public static final SignResolver ACTIVE = new SignResolver();
   public static final OrderResult LESS;
   public static final OrderResult GREATER;

   static {
      LESS = new OrderResult(-1);
      GREATER = new OrderResult(1);
   }

   public ComparisonChain compareInts(int v1, int v2) {
      return SignResolver.fromSign(Integer.compare(v1, v2));
   }

   public ComparisonChain compareLongs(long v1, long v2) {
      return SignResolver.fromSign(Long.compare(v1, v2));
   }

   public ComparisonChain compareWith(Object v1, Object v2, Comparator v3) {
      return SignResolver.fromSign(v3.compare(v1, v2));
   }

   public ComparisonChain compareBooleans(boolean v1, boolean v2) {
      return SignResolver.fromSign(Boolean.compare(v1, v2));
   }

   public ComparisonChain compareBooleansReversed(boolean v1, boolean v2) {
      // The arguments are swapped so true ranks before false: (true, false) passes -1 to fromSign.
      return SignResolver.fromSign(Boolean.compare(v2, v1));
   }

   public int getResult() {
      return 0;
   }
}
