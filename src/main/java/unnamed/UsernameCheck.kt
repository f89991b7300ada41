package unnamed

import kotlinx.serialization.Serializable

/** The reply of /v1/usernames/check: whether the name is free, and if not, why. */
@Serializable
class UsernameCheck(val available: Boolean, val reason: String? = null)
