package unnamed

import kotlinx.serialization.Serializable

/** The inviter of a claim as the backend's answer to it names them (ClaimInviteResponse.inviter): the person. */
@Serializable
class ClaimInviter(val user: Inviter? = null)
