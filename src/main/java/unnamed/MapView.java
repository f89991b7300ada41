/*
 * Set view over an IndexedMap: kind 0 presents entries and any other kind presents keys. When the
 * map has a backing Map, each operation delegates to its entrySet or keySet. Otherwise the view
 * works on the map's own hash, key and value arrays. clear and size act on the whole map and are
 * the same for both kinds.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapView extends AbstractSet {
   public final byte kind;
   public final IndexedMap map;

   public MapView(IndexedMap map, byte kind) {
      super();
      this.kind = kind;
      this.map = map;
   }

   @Override
   public final void clear() {
      byte kind = this.kind;
      IndexedMap map = this.map;
      switch (kind) {
         case 0:
            map.clear();
            break;
         default:
            map.clear();
      }

   }

   @Override
   public final boolean contains(Object value) {
      byte kind = this.kind;
      IndexedMap map = this.map;
      boolean contains;
      switch (kind) {
         case 0:
            Map backing = map.backingMap();
            if (backing != null) {
               contains = backing.entrySet().contains(value);
            } else if (value instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry)value;
               // An entry is contained only when its key is found and the value stored at that
               // index equals the entry's value. A non-Entry object is never contained.
               int index = map.indexOf(entry.getKey());
               if (index != -1 && MediaUtils.nullSafeEquals(map.getValues()[index], entry.getValue())) {
                  contains = true;
               } else {
                  contains = false;
               }
            } else {
               contains = false;
            }
            break;
         default:
            contains = map.containsKey(value);
      }

      return contains;
   }

   @Override
   public final Iterator iterator() {
      byte kind = this.kind;
      IndexedMap map = this.map;
      Object iterator;
      switch (kind) {
         case 0:
            Map entries = map.backingMap();
            if (entries != null) {
               iterator = entries.entrySet().iterator();
            } else {
               // Byte 1 builds the iterator for the entry view and byte 0 the one for the key
               // view, both over the map's own arrays.
               iterator = new HashIterator(map, (byte)1);
            }
            break;
         default:
            Map keys = map.backingMap();
            if (keys != null) {
               iterator = keys.keySet().iterator();
            } else {
               iterator = new HashIterator(map, (byte)0);
            }
      }

      return (Iterator)iterator;
   }

   @Override
   public final boolean remove(Object value) {
      byte kind = this.kind;
      IndexedMap map = this.map;
      boolean removed = false;
      Map backing;
      switch (kind) {
         case 0:
            backing = map.backingMap();
            if (backing != null) {
               removed = backing.entrySet().remove(value);
            } else if (value instanceof Map.Entry) {
               Map.Entry entry = (Map.Entry)value;
               // For an unallocated map, removal is skipped and false is returned.
               if (!map.isUnallocated()) {
                  int mask = map.computeHash();
                  Object key = entry.getKey();
                  Object entryValue = entry.getValue();
                  Object table = map.table;
                  Objects.requireNonNull(table);
                  // Key and value must both match. A match is removed at its index, the entry
                  // count drops by one and modCount advances by 32.
                  int index = AppHelpers.findHashEntry(key, entryValue, mask, table, map.getHashes(), map.getKeys(), map.getValues());
                  if (index != -1) {
                     map.removeEntry(index, mask);
                     map.entryCount--;
                     map.modCount += 32;
                     removed = true;
                  }
               }
            }
            break;
         default:
            backing = map.backingMap();
            if (backing != null) {
               removed = backing.keySet().remove(value);
            } else if (map.indexOfKey(value) != IndexedMap.NOT_FOUND) {
               removed = true;
            }
      }

      return removed;
   }

   @Override
   public final int size() {
      byte kind = this.kind;
      IndexedMap map = this.map;
      int size;
      switch (kind) {
         case 0:
            size = map.size();
            break;
         default:
            size = map.size();
      }

      return size;
   }
}
