package unnamed

/**
 * A report of a destination's connection (BitrateReportTask, TaskDispatcher kind 12): it connected,
 * it was lost, or the bitrate it sent in the last second ([value], bits per second).
 */
class DisplayEvent(@JvmField val action: Action, @JvmField val value: Long) {
    enum class Action { CONNECTED, LOST, BITRATE }
}
