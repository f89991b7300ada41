/*
 * Wraps an android.util.ArrayMap of entries, with one shared EMPTY instance; toString returns a
 * fixed string rather than the entries.
 */
package unnamed;

import android.util.ArrayMap;

public class TagMap {
   public static final TagMap EMPTY = new TagMap(new ArrayMap());
   public final ArrayMap entries;

   public TagMap(ArrayMap entries) {
      this.entries = entries;
   }

   @Override
   public final String toString() {
      return "android.hardware.camera2.CaptureRequest.setTag.CX";
   }
}
