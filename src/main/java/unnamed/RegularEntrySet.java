/*
 * Read-only entry-set view over a map. Membership is tested by looking up the entry's key in the
 * map and comparing values, while iteration, array copying and index access go through the list
 * view made by createAsList. size returns the stored count and does not recount entries.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class RegularEntrySet extends FrozenSet {
   public final transient TrackType2 map;
   public final transient Object[] entries;
   public final transient boolean isCompact;
   public final transient int count;

   public RegularEntrySet(TrackType2 map, Object[] entries, int isCompact, int count) {
      this.map = map;
      this.entries = entries;
      boolean compact;
      // Any nonzero value means compact, and only zero means not compact.
      if (isCompact != 0) {
         compact = true;
      } else {
         compact = false;
      }

      this.isCompact = compact;
      this.count = count;
   }

   @Override
   public boolean contains(Object object) {
      // Any object that is not a Map.Entry is never contained.
      if (!(object instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)object;
         Object key = entry.getKey();
         object = entry.getValue();
         // A null value is never contained. Entry (k, v) matches only when v equals map.get(k), so
         // a key with a different mapped value gives false.
         if (object != null && object.equals(this.map.get(key))) {
            return true;
         } else {
            boolean found = false;
            return found;
         }
      }
   }

   @Override
   public int copyIntoArray(int offset, Object[] destination) {
      // Copying delegates to the list view and returns whatever that view's copy returns.
      return this.asList().copyElementsInto(offset, destination);
   }

   @Override
   public Iterator iterator() {
      return this.readOnlyIterator();
   }

   @Override
   public boolean isPartialView() {
      return true;
   }

   @Override
   public FrozenListIterator readOnlyIterator() {
      // Iteration starts at index 0 of the same list view, so its order is the list's order.
      return this.asList().listIterator(0);
   }

   @Override
   public FrozenList createAsList() {
      return new RegularEntryList(this);
   }

   @Override
   public int size() {
      return this.count;
   }
}
