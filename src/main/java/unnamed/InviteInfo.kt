package unnamed

import kotlinx.serialization.Serializable

/**
 * The signed-in account, as /v1/me returns it.
 */
@Serializable
class InviteInfo(
    val id: String,
    val email: String? = null,
)
