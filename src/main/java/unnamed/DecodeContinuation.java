/*
 * Carries state for FrameDecoder.decode across suspensions. resumeWith records the incoming
 * result, flags the resume in resumeFlags and re-enters decode with null arguments and this
 * object, so decode continues from the fields stored here.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class DecodeContinuation extends Continuation2 {
   public ListState chunk;
   public MediaSample extractor;
   public ByteBuffer buffer;
   public ValueRef sampleQueue;
   public long positionUs;
   public int state;
   public int readIndex;
   public int writeIndex;
   public Object result;
   public int resumeFlags;
   public final FrameDecoder owner;

   public DecodeContinuation(FrameDecoder owner, Continuation2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object resumeWith(Object result) {
      this.result = result;
      // Integer.MIN_VALUE is the sign bit alone, so OR-ing it sets the resume flag and leaves the
      // lower bits unchanged.
      this.resumeFlags |= Integer.MIN_VALUE;
      return this.owner.decode(null, null, this);
   }
}
