/*
 * Comparator whose rule depends on kind: 0 compares by a list of key extractors in turn, 1 orders
 * by descending rank, and any other kind defers to a two-argument selector returning a Number.
 */
package unnamed;

import java.util.Comparator;

public final class SortComparator implements Comparator {
   public final byte kind;
   public final Object delegate;

   public SortComparator(Object delegate, byte kind) {
      this.kind = kind;
      this.delegate = delegate;
   }

   @Override
   public final int compare(Object a, Object b) {
      byte kind = this.kind;
      Object delegate = this.delegate;

      switch (kind) {
         case 0:
            Action[] actions = (Action[]) delegate;
            int result = 0;
            // The first key that differs decides; an empty action array makes every pair equal.
            for (Action action : actions) {
               Comparable<Object> ka = (Comparable<Object>) action.invoke(a);
               Comparable<Object> kb = (Comparable<Object>) action.invoke(b);
               result = ApiRoutes.compareNullable(ka, kb);
               if (result != 0) break;
            }
            return result;
         case 1:
            Ranking rankFn = (Ranking) delegate;
            int rankA = rankFn.rank(a);
            int rankB = rankFn.rank(b);
            // Higher rank sorts first: ranks 5 and 2 give -3, placing a before b.
            return rankB - rankA;
         case 2:
         default:
            Selector comparator = (Selector) delegate;
            return ((Number) comparator.invoke(a, b)).intValue();
      }
   }
}
