package unnamed

/** The source is (re)built from the playback URL and prepared (PlaybackReporter.applyEvent). */
object ResetEvent
