/*
 * A buffer processor that needs non-null options. post copies the remaining bytes of each of its
 * three buffers, passes each copy through ByteArrays.transform and wraps the result in a new
 * ByteBuffer.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class BufferWrapper extends BaseBufferProcessor {
   public BufferWrapper(int index, ProcessorOptions options) {
      super(index, Objects.requireNonNull(options));
   }

   public final void post(ByteBuffer first, ByteBuffer second, ByteBuffer third) {
      ByteBuffer.wrap(ByteArrays.transform(ByteArrays.copyRemaining(first)));
      ByteBuffer.wrap(ByteArrays.transform(ByteArrays.copyRemaining(second)));
      ByteBuffer.wrap(ByteArrays.transform(ByteArrays.copyRemaining(third)));
   }
}
