/*
 * Carries state for SampleWriter.write across suspensions. resumeWith stores the result, sets the
 * sign bit of resumeFlags to mark a resume, and re-enters write with null arguments and this
 * continuation.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class SampleContinuation extends Continuation2 {
   public MediaSample source;
   public ByteBuffer buffer;
   public long positionUs;
   public int chunkIndex;
   public Object result;
   public int resumeFlags;
   public final SampleWriter owner;

   public SampleContinuation(SampleWriter owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resumeWith(Object result) {
      this.result = result;
      this.resumeFlags |= Integer.MIN_VALUE;
      return this.owner.write(null, null, this);
   }
}
