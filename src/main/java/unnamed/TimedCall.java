/*
 * Runnable that renders the target's frame at a fixed time. Kind 0 passes false as renderFrame's
 * second argument and any other kind passes true.
 */
package unnamed;

public final class TimedCall implements Runnable {
   public final byte kind;
   public final long time;
   public final GlFrameRenderer target;

   public TimedCall(GlFrameRenderer target, long time, byte kind) {
      this.kind = kind;
      this.target = target;
      this.time = time;
   }

   @Override
   public final void run() {
      byte kind = this.kind;
      long time = this.time;
      GlFrameRenderer target = this.target;
      switch (kind) {
         case 0:
            target.renderFrame(time, false);
            break;
         default:
            target.renderFrame(time, true);
      }
   }
}
