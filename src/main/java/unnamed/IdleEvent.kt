package unnamed

/** The player went idle: counted as a step down, and the source is prepared again (PlaybackReporter). */
object IdleEvent
