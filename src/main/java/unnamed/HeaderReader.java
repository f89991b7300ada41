/*
 * Fills buffer from a stream up to a requested size and keeps the count in filled, so a later call
 * resumes where a short or interrupted read stopped; size must not exceed the buffer's length.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;

public final class HeaderReader {
   public final byte[] initialBuffer = new byte[5];
   public volatile byte[] buffer = this.initialBuffer;
   public volatile int filled = 0;

   // Stops early at end of stream; an interrupted read keeps the bytes it already moved.
   public final void readFully(int size, InputStream input) throws IOException {
      while (this.filled < size) {
         try {
            int read = input.read(this.buffer, this.filled, size - this.filled);
            if (read >= 0) {
               this.filled += read;
               continue;
            }
         } catch (InterruptedIOException e) {
            // Zeroed after counting, so the rethrown exception no longer reports bytes already
            // added to filled.
            this.filled += e.bytesTransferred;
            e.bytesTransferred = 0;
            throw e;
         }
         break;
      }
   }
}
