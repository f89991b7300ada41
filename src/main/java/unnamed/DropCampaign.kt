package unnamed

import kotlinx.serialization.Serializable

/** The campaign a viewer's drop belongs to: the game it is for (DropUi's card shows its name). */
@Serializable
data class DropCampaign(@JvmField val name: String = "")
