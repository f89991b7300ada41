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

}
