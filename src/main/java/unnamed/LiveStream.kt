package unnamed

/**
 * The chat error codes that refuse a send: the unsent text goes back to the draft
 * (ChatEventReducer).
 */
@JvmField
val chatRestrictions: Set<String> = setOf(
    "account_suspended", "chat_disabled", "rate_limited", "followers_only", "banned", "message_not_allowed",
    "timed_out", "slow_mode", "validation_failed", "removed", "forbidden", "sign_in_required",
)
