/*
 * Pushes a playback position into the holder's current target under a private lock, so concurrent
 * updates reach the target one at a time. The target must be a PositionTarget.
 */
package unnamed;

public final class PositionSync {
   public final FrameBufferPool holder;
   public final BitReader2 callback;
   public final Object lock;

   public PositionSync(FrameBufferPool holder, BitReader2 callback) {
      this.holder = holder;
      this.callback = callback;
      this.lock = new Object();
   }

   public final void updatePosition(long position) {
      synchronized (this.lock) {
         PositionTarget target = (PositionTarget)this.holder.target;
         target.position = position;
         target.applyPosition(position);
      }
   }
}
