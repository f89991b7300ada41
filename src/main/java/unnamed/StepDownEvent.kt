package unnamed

/** The selection stepped down to a lower variant (TrackSelectionState.resolvePending). */
class StepDownEvent(@JvmField val variant: VideoVariant?)
