package unnamed;

/**
 * Every callback defaults to a no-op, so implementers override only what they need.
 */
public interface PlaybackListener {
  d38 Companion = new d38();

  default void onTrack(i38 event) {}

  default void onEvent(g38 event) {}

  default void onStart() {}

  default void onStop() {}

  default void onEnd() {}

  // The lines of the second file under this name (a copy of media3's GlShaderProgram.OutputListener):
/**
 * Both callbacks default to doing nothing, so implementers override only what they need.
 */
   default void onProgress(FrameTiming timing, long positionUs) {
   }

   default void onReset() {
   }

}
