package unnamed

/** A step down that PlaybackReporter counts as StepDownEvent's other kind; nothing in the app sends it yet. */
class StepDownAltEvent
