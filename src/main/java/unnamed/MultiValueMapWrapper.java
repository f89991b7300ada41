/*
 * Works on an Index in which each key maps either to one value or to an ObjectList of values. pop
 * takes values back out of the null key, newest first, and flatten gathers every stored value into
 * one list. equals, hashCode and toString all defer to the wrapped map.
 */
package unnamed;

public final class MultiValueMapWrapper {
  public final Index map;

  public MultiValueMapWrapper(Index map) {
    this.map = map;
  }

  /** Removes and returns the last value stored under the null key. */
  public static final Object pop(Index index) {
    Object value = index.get(null);
    if (value == null) {
      return null;
    }
    if (value instanceof ObjectList) {
      ObjectList objectList = (ObjectList) value;
      if (!objectList.isEmpty()) {
        // Example: with [a, b] under the key, the call returns b and the key then maps to a
        // directly. This returns the entry to single-value form, and a list emptied by the removal
        // drops the key.
        int i = objectList.size - 1;
        Object last = objectList.get(i);
        objectList.removeAt(i);
        last.getClass();
        if (objectList.isEmpty()) {
          index.remove(null);
        }
        if (objectList.size == 1) {
          index.put(null, objectList.first());
        }
        return last;
      }
      // An empty stored list is logged and gives null without changing the map.
      Logger2.error("List is empty.");
      return null;
    }
    // A lone value is removed together with its key.
    index.remove(null);
    return value;
  }

  /** Collects all values of the map into one list, expanding nested lists. */
  public static final ObjectList flatten(Index index) {
    if (index.isEmpty()) {
      // Returns the shared EMPTY list rather than a new one.
      ObjectList emptyList = EmptyList.EMPTY;
      emptyList.getClass();
      return emptyList;
    }
    ObjectList objectList = new ObjectList();
    Object[] values = index.values;
    long[] metadata = index.metadata;
    int length = metadata.length - 2;
    if (length >= 0) {
      int i = 0;
      while (true) {
        long word = metadata[i];
        if ((((~word) << 7) & word & -9187201950435737472L) != -9187201950435737472L) {
          // Eight slots are read per metadata word except on the last word. There i equals length,
          // ~(i - length) is -1, the shift gives 1, and only 7 slots are read before the loop
          // stops.
          int i2 = 8 - ((~(i - length)) >>> 31);
          for (int i3 = 0; i3 < i2; i3++) {
            // A slot is read only when its current low byte is below 128. Each pass shifts the
            // next slot's byte down.
            if ((word & 255) < 128) {
              Object obj = values[(i << 3) + i3];
              // Nested lists are expanded one level. A plain value must be non-null.
              if (obj instanceof ObjectList) {
                objectList.addAll((ObjectList) obj);
              } else {
                obj.getClass();
                objectList.add(obj);
              }
            }
            word >>= 8;
          }
          if (i2 != 8) {
            break;
          }
        }
        if (i == length) {
          return objectList;
        }
        i++;
      }
    }
    return objectList;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof MultiValueMapWrapper)) {
      return false;
    }
    return this.map.equals(((MultiValueMapWrapper) other).map);
  }

  @Override
  public int hashCode() {
    return this.map.hashCode();
  }

  @Override
  public String toString() {
    return "MultiValueMap(map=" + this.map + ")";
  }
}
