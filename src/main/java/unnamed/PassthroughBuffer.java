/*
 * A buffer processor that only forwards its index and options, which must not be null, to
 * BaseBufferProcessor.
 */
package unnamed;

import java.util.Objects;

public final class PassthroughBuffer extends BaseBufferProcessor {
   public PassthroughBuffer(int index, ProcessorOptions options) {
      super(index, Objects.requireNonNull(options));
   }
}
