/*
 * Keeps view models by key in insertion order. clearStore empties the map and then calls clear on
 * each model it held.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ViewModelStoreHolder {
   public final LinkedHashMap storeMap = new LinkedHashMap<>();

   public final void clearStore() {
      LinkedHashMap store = this.storeMap;
      Map map = MapUtils.copyOf(store);
      // The map is emptied before any model's clear runs.
      store.clear();

      for(StoredViewModel viewModel : (Collection<StoredViewModel>)map.values()) {
         viewModel.clear();
      }
   }

   @Override
   public final String toString() {
      String name = Reflection.classOf(ViewModelStoreHolder.class).simpleName();
      // Uses "ViewModelStore" when no simple name is available.
      String suffix = name == null ? "ViewModelStore" : name;
      int hashCode = this.hashCode();
      Radix.check(16);
      // Writes the hash code in hex. For example, 255 gives ff and -1 gives -1.
      String hashText = Integer.toString(hashCode, 16);
      hashText.getClass();
      Set keySet = ListUtils.toSet((Iterable)this.storeMap.keySet());
      return new StringBuilder(suffix).append("@").append(hashText).append("(keys=").append(keySet).append(")")
         .toString();
   }
}
