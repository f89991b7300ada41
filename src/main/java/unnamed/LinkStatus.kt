package unnamed

/** Where one destination's stream stands: connecting, sending, failed, or stopped. */
enum class LinkStatus {
    CONNECTING,
    SENDING,
    FAILED,
    STOPPED,
}
