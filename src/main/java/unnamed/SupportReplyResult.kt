package unnamed

/**
 * The outcome of a reply typed into a support notification. The order is the one that
 * [SupportNotifications.showReplyResult] reads.
 */
enum class SupportReplyResult {
    SENT,
    OTHER_ACCOUNT,
    FAILED,
}
