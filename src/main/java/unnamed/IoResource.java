/*
 * Two operations: flush, which may throw IOException, and release.
 */
package unnamed;

import java.io.IOException;

public interface IoResource {
   void flush() throws IOException;

   void release();
}
