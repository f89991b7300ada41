package unnamed

/**
 * The selection stepped up: to a better variant, or to no cap at all (variant null). The poll's
 * step back up names it SwitchVariant.
 */
class StepUpEvent(@JvmField val variant: VideoVariant?)

typealias SwitchVariant = StepUpEvent
