package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * How many joined with the account's invite code and how many of them downloaded the app (InviteMe's
 * "invited"; the invites card reads them as claims.joined and claims.downloaded).
 */
@Serializable
data class InviteClaim @JvmOverloads constructor(
    @JvmField val joined: Int = 0,
    @JvmField val downloaded: Int = 0,
)

/** InviteClaim's serializer under the name that InviteMeSerializer calls. */
object InviteClaimSerializer2 : KSerializer<InviteClaim> by InviteClaim.serializer()
