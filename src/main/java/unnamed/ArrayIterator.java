/*
 * Walks one source object by position, choosing how to read it from a type code fixed at
 * construction: 0 is a Collection2, 1 an Object array, 2 an Indexed, 3 to 6 byte, int, long and
 * short arrays, and any other code a ViewGroup. hasNext and next share the single index cursor,
 * which starts at 0 and moves forward, except that remove steps it back. Primitive elements come
 * back boxed as ByteValue, IntValue, LongValue or ShortValue. Only the ViewGroup mode supports
 * remove, which deletes the child last returned by next.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Iterates over an array, an indexed collection or the children of a view group, depending on
 * {@link #type}.
 */
public class ArrayIterator implements Iterator, CollectionMarker {
   public final Object source;
   /**
    * Position of the next element to read; hasNext compares it with the source's size on every
    * call.
    */
   public int index;
   public final byte type;

   public ArrayIterator(Object source, byte type) {
      this.type = type;
      this.source = source;
   }

   /**
    * Shortcut for type 1; calling getClass on a null array throws NullPointerException before the
    * field is set.
    */
   public ArrayIterator(Object[] source) {
      this.type = 1;
      source.getClass();
      this.source = source;
   }

   @Override
   public final boolean hasNext() {
      byte mode = this.type;
      Object data = this.source;
      // Each branch reads the source's size anew, so a collection or view group that shrinks
      // between calls ends iteration early.
      switch (mode) {
         case 0:
            return index < ((Collection2)data).getSize() ? true : false;
         case 1:
            return index < ((Object[])data).length ? true : false;
         case 2:
            return index < ((Indexed)data).getCount() ? true : false;
         case 3:
            return index < ((byte[])data).length ? true : false;
         case 4:
            return index < ((int[])data).length ? true : false;
         case 5:
            return index < ((long[])data).length ? true : false;
         case 6:
            return index < ((short[])data).length ? true : false;
         default:
            // Any code above 6, or negative, lands here, so the source must then be a ViewGroup or
            // the cast throws ClassCastException.
            return index < ((ViewGroup)data).getChildCount() ? true : false;
      }
   }

   @Override
   public final Object next() {
      byte mode = this.type;
      Object data = this.source;
      switch (mode) {
         case 0:
            // Bounds are checked first; past the end Assertions.noMoreElements runs and, if it
            // returns, null comes back with the cursor unchanged.
            if (this.hasNext()) {
               return ((Collection2)data).get(index++);
            }
            Assertions.noMoreElements();
            return null;
         case 1:
            try {
               return ((Object[])data)[index++];
            } catch (ArrayIndexOutOfBoundsException e) {
               // The post-increment has already moved index when reading past the end throws, so
               // the catch undoes it; a 2-element array therefore yields its two items, then a
               // logged error and null on every further call.
               index--;
               Logger2.error(e.getMessage());
               return null;
            }
         case 2:
            // No bounds check here: the cursor advances before getAt runs, whatever getAt does
            // with an out-of-range index.
            return ((Indexed)data).getAt(index++);
         case 3:
            // Modes 3 to 6 test a copy of the cursor and store index + 1 only on success; past the
            // end the index is logged as text and null returned, e.g. {7, 9} yields ByteValue(7),
            // ByteValue(9), then logs "2".
            int byteIndex = index;
            byte[] bytes = (byte[])data;
            if (byteIndex < bytes.length) {
               index = byteIndex + 1;
               return new ByteValue(bytes[byteIndex]);
            }
            Logger2.error(String.valueOf(byteIndex));
            return null;
         case 4:
            int intIndex = index;
            int[] ints = (int[])data;
            if (intIndex < ints.length) {
               index = intIndex + 1;
               return new IntValue(ints[intIndex]);
            }
            Logger2.error(String.valueOf(intIndex));
            return null;
         case 5:
            int longIndex = index;
            long[] longs = (long[])data;
            if (longIndex < longs.length) {
               index = longIndex + 1;
               return new LongValue(longs[longIndex]);
            }
            Logger2.error(String.valueOf(longIndex));
            return null;
         case 6:
            int shortIndex = index;
            short[] shorts = (short[])data;
            if (shortIndex < shorts.length) {
               index = shortIndex + 1;
               return new ShortValue(shorts[shortIndex]);
            }
            Logger2.error(String.valueOf(shortIndex));
            return null;
         default:
            // getChildAt gives null for an out-of-range index, which becomes
            // IndexOutOfBoundsException here; the cursor has already moved past it.
            View child = ((ViewGroup)data).getChildAt(index++);
            if (child != null) {
               return child;
            }
            throw new IndexOutOfBoundsException();
      }
   }

   @Override
   public final void remove() {
      // Modes 0 to 6 all reject removal with the same message.
      switch (this.type) {
         case 0:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 1:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 2:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 3:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 4:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 5:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         case 6:
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         // Pre-decrementing targets the child just returned by next and leaves the cursor on the
         // child that slides into its place, so nothing is skipped; next must have returned a
         // child first.
         default:
            ((ViewGroup)this.source).removeViewAt(--index);
      }
   }
}
