/*
 * Abstract list that answers size() through the computeSize hook and remove(index) through the
 * getItem hook, both left to subclasses to implement.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public abstract class BaseItemList extends AbstractList implements List, ur3 {
   public BaseItemList() {
   }

   public abstract int computeSize();

   public abstract Object getItem(int index);

   @Override
   public final Object remove(int index) {
      return this.getItem(index);
   }

   @Override
   public final int size() {
      return this.computeSize();
   }

   public BaseItemList(int ignored) {
   }
}
