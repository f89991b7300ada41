package unnamed

import kotlinx.serialization.Serializable

/**
 * A signed-in session: the access token, valid for [expiresIn] seconds, the refresh token that
 * renews it, and the account.
 */
@Serializable
class AuthResponse(
    val accessToken: String,
    val refreshToken: String,
    val expiresIn: Long,
    val user: InviteInfo,
)
