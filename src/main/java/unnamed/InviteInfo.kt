package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The signed-in account, as /v1/me returns it. [signedIn] is the account's request to be taken
 * through onboarding once it is signed in (the backend's needsOnboarding), which the root's effect
 * (OnboardingRedirect) reads. It is the Java UI's Psych too (the same id, never a guest).
 */
@Serializable
class InviteInfo @JvmOverloads constructor(
    // The account's id, read as Psych's id (set below), which Java and Kotlin callers read as id.
    @SerialName("id") @JvmField val accountId: String,
    @JvmField val email: String? = null,
    @JvmField val username: String = "",
    @JvmField val displayName: String = "",
    @JvmField val bio: String = "",
    @JvmField val avatarUrl: String? = null,
    @JvmField val ageRange: String? = null,
    @JvmField @SerialName("needsOnboarding") val signedIn: Boolean = false,
) : Psych() {
    init {
        setAccountId(accountId)
    }

    /** The username, under the name SupporterBadges' ID check reads. */
    @kotlinx.serialization.Transient
    @JvmField
    val name: String = username

    /** The picture's address, under the name the comments sheet (CommentsContent kind 0) reads. */
    fun avatar(): String? = avatarUrl
}
