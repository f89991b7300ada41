package unnamed;

/**
 * Both callbacks default to doing nothing, so implementers override only what they need.
 */
public interface PlaybackListener {
   default void onProgress(FrameTiming timing, long positionUs) {
   }

   default void onReset() {
   }
}
