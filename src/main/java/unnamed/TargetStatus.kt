package unnamed

/**
 * Where one destination's stream stands (the status card's TargetStatus): connecting, sending,
 * stopped, or failed, with the label the card shows. The card colours a status by its order: the
 * second (sending) as success, the fourth (failed) as danger, the others as warning.
 */
enum class TargetStatus(@JvmField val label: String) {
    CONNECTING("Connecting"),
    SENDING("Live"),
    STOPPED("Ended"),
    FAILED("Failed"),
}
